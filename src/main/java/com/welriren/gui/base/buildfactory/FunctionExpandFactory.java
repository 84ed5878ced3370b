/*
 * Wires file drag-and-drop onto a JavaFX node. buildDragFileIn installs two handlers: a drag-over
 * handler that accepts a COPY transfer only when the first dragged file passes an optional suffix
 * filter, and a drop handler that passes that first file to the callback once the drop is
 * accepted. buildDragFileOut installs a drag-detected handler that creates each named file if it
 * is absent, hands the files to the callback, and puts them on the dragboard.
 */
package com.welriren.gui.base.buildfactory;

import com.welriren.gui.base.buildfactory.expand.FileDragInHandle;
import com.welriren.gui.base.buildfactory.expand.FileDragOutHandle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;

/**
 * <Pre>
 * 文件拖入、拖出功能扩展
 *
 * </Pre>
 *
 */
public class FunctionExpandFactory {

	/**
	 * Private constructor; the class is used only through its static builders.
	 */
	private FunctionExpandFactory() {
	}

	/**
	 * 拖入文件，只接受第一个文件，后缀不为空时只接受匹配后缀的文件
	 *
	 * @param node
	 *            要绑定拖拽事件的节点
	 * @param dragInHandle
	 *            拖入回调
	 * @param suffixs
	 *            允许的文件后缀
	 */
	public static final void buildDragFileIn(Node node, FileDragInHandle dragInHandle, String... suffixs) {
		node.setOnDragOver(new EventHandler<DragEvent>() {

			@Override
			public void handle(DragEvent event) {
				Dragboard dragboard = event.getDragboard();
				if (dragboard.hasFiles()) {
					// Only the first file is checked, and the drop handler also reads only the
					// first, so any further dragged files are ignored.
					File file = dragboard.getFiles().get(0);
					// With no suffixes every file is accepted, so calling with no varargs turns
					// the filter off.
					if (suffixs == null || suffixs.length <= 0) {
						// not limit file type
						event.acceptTransferModes(TransferMode.COPY);
					} else {
						for (String suffix : suffixs) {
							// The match is a plain case-sensitive endsWith on the full path, e.g.
							// ".txt" accepts a/b.txt but not a/b.TXT.
							if (file.getAbsolutePath().endsWith(suffix)) {
								event.acceptTransferModes(TransferMode.COPY);
								// Stop at the first match; if no suffix matches, no mode is
								// accepted and the node does not take the drop.
								return;
							}
						}
					}

				}
			}
		});

		node.setOnDragDropped(new EventHandler<DragEvent>() {

			@Override
			public void handle(DragEvent event) {
				Dragboard dragboard = event.getDragboard();
				// The first file is read and the drop reported complete only when the event is
				// accepted.
				if (event.isAccepted()) {
					File file = dragboard.getFiles().get(0);
					dragInHandle.parseFile(file);
					event.setDropCompleted(true);
				}
			}
		});
	}

	/**
	 * 拖出文件，此处只做简单拖出，同一个对象劫持整个拖出流程
	 *
	 * @param node
	 *            要绑定拖拽事件的节点
	 * @param isCreateFileCheckFunction
	 *            是否校验生成
	 *            为true，则创建文件并在程序退出时删除（已存在的文件保留），为false，则不做任何处理
	 * @param outHandel
	 *            创建文件回调操作
	 * @param fileNames
	 *            拖出动作拿到的文件
	 */
	public static final <N extends Node> void buildDragFileOut(N node, boolean isCreateFileCheckFunction,
			FileDragOutHandle<N> outHandel, String... fileNames) {
		// One ClipboardContent is created per call and shared by every drag started from this
		// node.
		ClipboardContent content = new ClipboardContent();
		node.setOnDragDetected(new EventHandler<MouseEvent>() {

			@Override
			public void handle(MouseEvent event) {
				// When the flag is false no drag is started and the event is not consumed, so
				// nothing is dragged out.
				if (isCreateFileCheckFunction) {
					// ANY lets the drop target choose copy, move or link.
					Dragboard dragboard = node.startDragAndDrop(TransferMode.ANY);
					List<File> files = new ArrayList<>(fileNames.length);
					for (String fileName : fileNames) {
						File tempFile = new File(fileName);
						boolean isCreated;
						try {
							// createNewFile leaves an existing file alone and returns false. A file
							// that can't be created is left out of the drag.
							isCreated = tempFile.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
							continue;
						}
						files.add(tempFile);
						// 只有本次创建的文件在程序退出时删除，已存在的文件保留
						if (isCreated) {
							tempFile.deleteOnExit();
						}
					}

					// The callback gets the files after they exist on disk but before they are
					// placed on the dragboard.
					outHandel.fileCreate(node, files.toArray(new File[files.size()]));
					content.putFiles(files);
					dragboard.setContent(content);
					event.consume();
				}

			}
		});
	}
}
