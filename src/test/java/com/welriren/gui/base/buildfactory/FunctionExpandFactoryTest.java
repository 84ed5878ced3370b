/*
 * Drives real mouse drags with the JavaFX Robot across a shown stage to test FunctionExpandFactory
 * drag-out and drag-in. One label offers two file paths for dragging out. The other two accept
 * only .txt or only .csv. The test drags to the csv target first, then to the txt target, and
 * checks which callbacks received which files.
 */
package com.welriren.gui.base.buildfactory;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.layout.HBox;
import javafx.scene.robot.Robot;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class FunctionExpandFactoryTest {

	/**
	 * Files handed to the drag-out callback; each drag adds both paths, so two drags give four
	 * entries.
	 */
	private final List<File> created = new ArrayList<>();
	private final List<File> droppedTxt = new ArrayList<>();
	private final List<File> droppedCsv = new ArrayList<>();

	/**
	 * 150 by 100, so the point (75, 50) used by drag is the centre of the label.
	 */
	private static Label box(String text) {
		Label label = new Label(text);
		label.setPrefSize(150, 100);
		return label;
	}

	/**
	 * 用真实鼠标从source拖到target：按下、小步移动、松开
	 */
	private static void drag(Node source, Node target) throws Exception {
		// Robot must be created and used on the FX thread, so each call goes through fx. The
		// sleeps run on the test thread, which leaves the FX thread free to process the generated
		// events.
		Robot robot = fx(Robot::new);
		Point2D from = fx(() -> source.localToScreen(75, 50));
		Point2D to = fx(() -> target.localToScreen(75, 50));
		fx(() -> {
			robot.mouseMove(from);
			robot.mousePress(MouseButton.PRIMARY);
			return null;
		});
		// Twenty evenly spaced moves, for example i = 10 puts the pointer halfway, so the platform
		// sees a drag gesture rather than one jump.
		for (int i = 1; i <= 20; i++) {
			Point2D step = from.add(to.subtract(from).multiply(i / 20.0));
			Thread.sleep(30);
			fx(() -> {
				robot.mouseMove(step);
				return null;
			});
		}
		// Pauses before and after the release so the drop and its callbacks finish before the next
		// drag or the assertions.
		Thread.sleep(200);
		fx(() -> {
			robot.mouseRelease(MouseButton.PRIMARY);
			return null;
		});
		Thread.sleep(500);
	}

	@Test
	void dragOutCreatesFilesAndDragInTakesFirstMatchingFile() throws Exception {
		// The drag-out call gets only paths in a fresh temp dir; the assertions below check that
		// both files exist afterwards.
		File dir = Files.createTempDirectory("drag").toFile();
		dir.deleteOnExit();
		String first = new File(dir, "a.txt").getPath();
		String second = new File(dir, "b.txt").getPath();
		Label[] boxes = fx(() -> new Label[] { box("拖出"), box("txt"), box("csv") });
		Label source = boxes[0];
		Label txtTarget = boxes[1];
		Label csvTarget = boxes[2];
		fx(() -> {
			FunctionExpandFactory.buildDragFileOut(source, true, (node, files) -> created.addAll(List.of(files)), first, second);
			FunctionExpandFactory.buildDragFileIn(txtTarget, files -> droppedTxt.addAll(List.of(files)), ".txt");
			FunctionExpandFactory.buildDragFileIn(csvTarget, files -> droppedCsv.addAll(List.of(files)), ".csv");
			Stage stage = new Stage();
			stage.setScene(new Scene(new HBox(source, txtTarget, csvTarget)));
			stage.setX(50);
			stage.setY(50);
			stage.show();
			return null;
		});

		// The csv drop comes first: .txt files dropped there must not reach its handler, so
		// droppedCsv stays empty.
		drag(source, csvTarget);
		drag(source, txtTarget);
		// Waits up to 5 seconds (100 x 50 ms) for the txt drop, reading the list on the FX thread,
		// where the handler adds to it.
		for (int i = 0; i < 100 && fx(droppedTxt::isEmpty); i++) {
			Thread.sleep(50);
		}
		assertEquals(List.of(new File(first), new File(second), new File(first), new File(second)), created);
		assertTrue(new File(first).isFile() && new File(second).isFile());
		// Only the first matching file arrives, although both .txt files were dragged.
		assertEquals(List.of(new File(first)), droppedTxt);
		assertEquals(List.of(), droppedCsv);
	}
}
