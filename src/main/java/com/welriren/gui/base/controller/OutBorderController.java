/*
 * Controller for an undecorated window frame loaded from FXML. Its labels act as close, minimize
 * and full-screen buttons, and the title label toggles full screen on double click and also drags
 * the window. The centre of bpRoot shows the current page. All handlers act on the shared static
 * stage, so init, which wires them through configure, must run after the FXML fields are injected
 * and after BaseController.setStage.
 */
package com.welriren.gui.base.controller;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;

public class OutBorderController extends BaseController {

		private Boolean windowIsFullScreen = false;
		@FXML
		private BorderPane bpRoot;
		@FXML
		private Label lblLogo;
		@FXML
		private Label lblTitle;
		@FXML
		private Label lblMax;

		@FXML
		private Label lblClose;
		
		@FXML
		private Label lblMin;
	
		private void configure(){
			
			// 窗口关闭
			this.lblClose.setOnMouseClicked(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					// 关闭窗口
					stage.close();
					// Leaves JavaFX and then the JVM with status 0, as the launcher's window close
					// does.
					Platform.exit();
					System.exit(0);
				}
			});	
		
			// 窗口最小化事件
			this.lblMin.setOnMouseClicked(new EventHandler<MouseEvent>() {

				@Override
				public void handle(MouseEvent event) {
					stage.setIconified(true);
				}

			});
			// 窗口最大化事件
			this.lblMax.setOnMouseClicked(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					OutBorderController.this.fullScreen();
				}
			});
			stage.iconifiedProperty().addListener(new ChangeListener<Boolean>() {
				
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
					
				}
			});
			// 全屏事件
			lblTitle.setOnMouseClicked(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent event) {
					if (event.getClickCount() == 2) {
						// 双击
						OutBorderController.this.fullScreen();
					}
				}
			});
			// 拖拽
			configDragStage(lblTitle);
		}

		/**
		 * Last pointer position in screen coordinates during a drag; -1 means no primary-button
		 * press started a drag, and the drag handler then ignores the motion.
		 */
		private double initX = -1;
		private double initY = -1;

		public void configDragStage(Node root) {
			
			root.setOnMousePressed(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent mouseEvent) {
					if (mouseEvent.isPrimaryButtonDown()) {
						// 开始拖拽
						initX = mouseEvent.getScreenX();
						initY = mouseEvent.getScreenY();
						mouseEvent.consume();
					} else {
						// 结束拖拽
						initX = -1;
						initY = -1;

					}
				}
			});

			root.setOnMouseReleased(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent mouseEvent) {
					initX = -1;
					initY = -1;
					mouseEvent.consume();
				}
			});

			root.setOnMouseDragged(new EventHandler<MouseEvent>() {
				@Override
				public void handle(MouseEvent mouseEvent) {
					if (mouseEvent.isPrimaryButtonDown()) {
						if (initX == -1) {
							return;
						}

						// Each drag event moves the stage by the distance since the previous event
						// and then stores the new position, so movement adds up step by step; e.g.
						// a press at (100,50) and a drag to (110,45) moves the window by +10 and
						// -5.
						double newX = mouseEvent.getScreenX();
						double newY = mouseEvent.getScreenY();

						double deltax = newX - initX;
						double deltay = newY - initY;

						initX = newX;
						initY = newY;
						// In full screen the position is still tracked but the window is not
						// moved, so the stored point stays current for later drag events.
						if(stage.isFullScreen()) {
							return;
						}
						stage.setX(stage.getX() + deltax);
						stage.setY(stage.getY() + deltay);
						mouseEvent.consume();
					}
				}
			});
		}

		/**
		 * 窗口全屏
		 */
		private void fullScreen() {
			// The flag is taken from the stage, since the system exit key also leaves full screen;
			// the id selects the CSS rule for the icon in the new state.
			windowIsFullScreen = !stage.isFullScreen();
			stage.setFullScreen(windowIsFullScreen);
			if (windowIsFullScreen) {
				this.lblMax.setId("maximization-conver-icon");
			} else {
				this.lblMax.setId("maximization-icon");
			}
		}
		
		/**
		 * Puts a page controller in the frame's centre, replacing whatever was shown there.
		 */
		public void setRoot(BaseController root) {
			this.bpRoot.setCenter(root);
		}
		
		@Override
		public void init() {
			
			// 注册点击事件
			configure();
		}

		public final void setTitle(String title) {
			this.lblTitle.setText(title);
		}
	
}
