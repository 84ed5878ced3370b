/*
 * Holds three ways of placing a controller's root node in a JavaFX stage. WINDOW_MNT loads an
 * OutBorderController frame into an undecorated stage and puts pages inside it, WINDOW_DEFAULT
 * swaps pages in as the scene root, and WINDOW_MULTI gives each page its own window.
 * buildStageByStyle must run before setRoot or setTitle, because it fills the stored state those
 * methods use. Enum constants are singletons, so that state is shared by every stage built with
 * the same style.
 */
package com.welriren.gui.base.style;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.controller.OutBorderController;
import com.welriren.gui.base.util.FXMLLoaderTool;

import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public enum WindowStyle {
	WINDOW_MNT{
		//关联的外边框界面
		private OutBorderController outBorderController;
		@Override
		public void setRoot(BaseController root) {
			outBorderController.setRoot(root);
		}
		@Override
		public void buildStageByStyle(Stage stage, BaseController root) {
			outBorderController = FXMLLoaderTool.load(OutBorderController.class);
			Scene scene = new Scene(outBorderController);
			stage.setScene(scene);
			// initStyle is only accepted before the stage is first shown, so this style must be
			// built before show.
			stage.initStyle(StageStyle.UNDECORATED);
			this.setRoot(root);
		}
		@Override
		public void setTitle(String title) {
			outBorderController.setTitle(title);
		}
	},
	WINDOW_DEFAULT{
		
		private Stage stage;
		
		@Override
		public void setRoot(BaseController root) {
			// Replacing the scene root detaches the previous page, so only one page is visible at
			// a time.
			stage.getScene().setRoot(root);
		}
		@Override
		public void buildStageByStyle(Stage stage,BaseController root) {
			this.stage = stage;
			stage.setScene(new Scene(root));
		}
		@Override
		public void setTitle(String title) {
			this.stage.setTitle(title);
		}
		
		
	},	
	WINDOW_MULTI{
		
		private Stage stage;
		
		// 每个页面一个窗口：尚未在场景中的页面新建窗口，已有窗口的页面重新显示并前置
		@Override
		public void setRoot(BaseController root) {
			if (root.getScene() == null) {
				Stage pageStage = new Stage();
				pageStage.setTitle(stage.getTitle());
				// Giving the root a scene here makes getScene non-null below, so a new page and an
				// already-shown page follow the same show-and-front path.
				pageStage.setScene(new Scene(root));
			}
			Stage window = (Stage) root.getScene().getWindow();
			window.show();
			window.toFront();
		}
		@Override
		public void buildStageByStyle(Stage stage,BaseController root) {
			this.stage = stage;
			stage.setScene(new Scene(root));
		}
		@Override
		public void setTitle(String title) {
			this.stage.setTitle(title);
		}
	};
	public abstract void setRoot(BaseController root) ;
	public abstract void buildStageByStyle(Stage stage,BaseController root) ;
	public abstract void setTitle(String title) ;
}
