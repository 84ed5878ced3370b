/*
 * Tests TableCellSimpleBuilder on a shown six-column table whose Row fields carry FXTable
 * annotations naming a column and a cell type. Before each test, showTable builds a fresh table.
 * Each test then adds formatters or handlers on the FX thread, finds cells through cell, and fires
 * their controls. Handlers append "name value" strings to calls, so lastCall shows which row and
 * which value reached them.
 */
package com.welriren.gui.base.buildfactory;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welriren.gui.base.buildfactory.annotation.FXTable;
import com.welriren.gui.base.buildfactory.annotation.FXTable.ColType;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorAndNewValueHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorCheckHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorChoiceHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorHandle;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableCellSimpleBuilderTest {

	/**
	 * 每种列类型一个字段的表格行
	 */
	public static class Row {
		/**
		 * colIndex links the field to a table column by position; with no colType this is the
		 * plain text column.
		 */
		@FXTable(colIndex = 0)
		private String name;
		@FXTable(colIndex = 1, colType = ColType.BUTTON)
		private String action = "编辑";
		@FXTable(colIndex = 2, colType = ColType.TEXTFIELD)
		private String note = "备注";
		@FXTable(colIndex = 3, colType = ColType.CHOICEBOX)
		private String level = "高";
		/**
		 * Same colIndex as level with isItem set: this list supplies the choices for column 3, and
		 * the test expects the combo box items to equal it.
		 */
		@FXTable(colIndex = 3, isItem = true)
		private ObservableList<String> levels = FXCollections.observableArrayList("高", "低");
		@FXTable(colIndex = 4, colType = ColType.CHECKBOX)
		private Boolean done = false;
		@FXTable(colIndex = 5, colType = ColType.DATEPRICKER)
		private Date date = Date.from(LocalDate.of(2025, 3, 4).atStartOfDay(ZoneId.systemDefault()).toInstant());

		public Row() {
		}

		/**
		 * Package-private constructor the tests use to give each row its name.
		 */
		Row(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public String getAction() {
			return action;
		}

		public String getNote() {
			return note;
		}

		public String getLevel() {
			return level;
		}

		public Boolean getDone() {
			return done;
		}

		public Date getDate() {
			return date;
		}
	}

	/**
	 * Shared by all handlers in a test; assertions read only its last entry.
	 */
	private final List<String> calls = new ArrayList<>();
	private ObservableList<Row> rows;
	private TableView<Row> table;
	private TableCellSimpleBuilder<Row> builder;

	@BeforeEach
	void showTable() throws Exception {
		// Runs on the FX thread before each test. The six columns cover colIndex 0 to 5 used in
		// Row, and they exist before build maps the annotated fields onto them.
		fx(() -> {
			table = new TableView<>();
			for (int i = 0; i < 6; i++) {
				table.getColumns().add(new TableColumn<>("列" + i));
			}
			rows = FXCollections.observableArrayList(new Row("甲"), new Row("乙"));
			builder = new TableCellSimpleBuilder<>(table, rows, Row.class);
			builder.build();
			Stage stage = new Stage();
			stage.setScene(new Scene(table, 800, 300));
			stage.show();
			return null;
		});
	}

	/**
	 * Forces layout so cells exist for the current items, then finds the cell at the given column
	 * and row index; get throws if that row is not shown.
	 */
	private TableCell<?, ?> cell(int col, int row) {
		table.layout();
		return table.lookupAll(".table-cell").stream().map(node -> (TableCell<?, ?>) node)
				.filter(c -> c.getTableColumn() == table.getColumns().get(col) && c.getIndex() == row).findFirst().get();
	}

	private String lastCall() {
		// Throws IndexOutOfBoundsException if no handler has run yet.
		return calls.get(calls.size() - 1);
	}

	/**
	 * Button handler that records the row name and the cell value; two tests use it.
	 */
	private void buildButtonCol() {
		builder.buildButtonCol(1, ActionEvent.ACTION, new EventExecutorHandle<ActionEvent, Row, String>() {
			@Override
			public void execute(ActionEvent event, Row record, String recordValue) {
				calls.add(record.name + " " + recordValue);
			}
		});
	}

	@Test
	void buildBindsFieldsToColumnsByType() throws Exception {
		fx(() -> {
			// The formatter's result becomes the cell text, so row 1 shows the prefix followed by
			// that row's name.
			builder.buildTextCol(0, value -> "名称:" + value);
			assertEquals("名称:乙", cell(0, 1).getText());
			assertEquals("备注", cell(2, 1).getText());
			// Column 0 is a String text column, so asking for a checkbox column there throws.
			assertThrows(RuntimeException.class, () -> builder.buildCheckBoxCol(0, null));
			return null;
		});
	}

	@Test
	void cellsCallHandlersWithRowRecord() throws Exception {
		fx(() -> {
			buildButtonCol();
			builder.buildTextFieldCol(2, ActionEvent.ACTION, new EventExecutorAndNewValueHandle<ActionEvent, Row, String>() {
				@Override
				public void execute(ActionEvent event, Row record, String recordValue, String newValue) {
					calls.add(record.name + " " + newValue);
				}
			});
			builder.buildChoiceBoxCol(3, new EventExecutorChoiceHandle<Row, String>() {
				@Override
				public void execute(Row record, String oldValue, String newValue) {
					calls.add(record.name + " " + newValue);
				}
			});
			builder.buildCheckBoxCol(4, new EventExecutorCheckHandle<Row>() {
				@Override
				public void execute(boolean newValue, Row record) {
					calls.add(record.name + " " + newValue);
				}
			});
			builder.buildDateChoice(5, (date, record) -> calls.add(record.name + " " + date));

			((Button) cell(1, 1).getGraphic()).fire();
			assertEquals("乙 编辑", lastCall());
			TextField textField = (TextField) cell(2, 1).getGraphic();
			textField.setText("新备注");
			// The handler receives the text present when the ActionEvent fires, as newValue.
			textField.fireEvent(new ActionEvent());
			assertEquals("乙 新备注", lastCall());
			// A CHOICEBOX cell shows a ComboBox whose items come from the isItem field and whose
			// starting item is level.
			ComboBox<String> comboBox = (ComboBox<String>) cell(3, 1).getGraphic();
			assertEquals(List.of("高", "低"), comboBox.getItems());
			assertEquals("高", cell(3, 1).getItem());
			// Selecting another entry calls the choice handler with the new value.
			comboBox.getSelectionModel().select("低");
			assertEquals("乙 低", lastCall());
			((CheckBox) cell(4, 1).getGraphic()).fire();
			assertEquals("乙 true", lastCall());
			DatePicker datePicker = (DatePicker) cell(5, 1).getGraphic();
			// The Date field is converted to a LocalDate with the default zone before it is shown.
			assertEquals(LocalDate.of(2025, 3, 4), datePicker.getValue());
			datePicker.setValue(LocalDate.of(2026, 1, 2));
			// LocalDate.toString gives the ISO form yyyy-MM-dd seen in the recorded string.
			assertEquals("乙 2026-01-02", lastCall());
			return null;
		});
	}

	@Test
	void menuHidesColumnsAndFilterShowsMatchingRows() throws Exception {
		fx(() -> {
			buildButtonCol();
			builder.buildMenu();
			return null;
		});
		fx(() -> {
			// One menu item per column, each with a CheckBox graphic that toggles that column's
			// visibility.
			assertEquals(6, table.getContextMenu().getItems().size());
			CheckBox first = (CheckBox) table.getContextMenu().getItems().get(0).getGraphic();
			first.fire();
			assertFalse(table.getColumns().get(0).isVisible());
			first.fire();
			assertTrue(table.getColumns().get(0).isVisible());

			// The predicate narrows the table items, but rows keeps both entries, which
			// clearFilter then restores.
			builder.buildFilter(row -> row.name.equals("乙"));
			assertEquals(List.of(rows.get(1)), table.getItems());
			((Button) cell(1, 0).getGraphic()).fire();
			assertEquals("乙 编辑", lastCall());
			builder.clearFilter();
			assertEquals(rows, table.getItems());
			return null;
		});
	}
}
