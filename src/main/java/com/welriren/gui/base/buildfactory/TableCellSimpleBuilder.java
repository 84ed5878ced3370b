/*
 * Binds a JavaFX TableView to the model class M through the FXTable annotations on M's declared
 * fields. build() reads those annotations into two maps keyed by column index: one of column types
 * and one of option lists. Each build*Col method first checks that map, then installs a cell
 * factory that makes a new control on every updateItem and passes control events, with the row
 * object, to a caller-supplied handler. Exceptions from a handler go to its onFailed. buildFilter
 * and clearFilter switch the table between a filtered copy of the item list and the original list.
 */
package com.welriren.gui.base.buildfactory;

import com.welriren.gui.base.buildfactory.annotation.FXTable;
import com.welriren.gui.base.buildfactory.annotation.FXTable.ColType;
import com.welriren.gui.base.buildfactory.cellhandle.DatePickerHandler;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorAndNewValueHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorCheckHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorChoiceHandle;
import com.welriren.gui.base.buildfactory.cellhandle.EventExecutorHandle;
import com.welriren.gui.base.buildfactory.cellhandle.TextHandle;
import com.welriren.gui.base.convert.DateConvertFactory;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.beans.InvalidationListener;
import javafx.beans.Observable;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.DatePicker;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.util.Callback;

public class TableCellSimpleBuilder<M> {
	/**
	 * Shown table. Its items list may be replaced by buildFilter, so handlers read rows from
	 * getTableView().getItems() rather than from tableItem.
	 */
	TableView<M> tableView;
	/**
	 * Unfiltered item list. buildFilter filters from it and clearFilter restores it.
	 */
	ObservableList<M> tableItem;
	private Class<M> model;
	/**
	 * Maps a column index to the ColType declared on its field. Only build() fills it, so every
	 * build*Col call fails in checkColWithIndex until build() has run. If two fields share a
	 * colIndex, the later field overwrites the earlier one.
	 */
	private Map<Integer, ColType> colTypeValidateMap = new HashMap<Integer, ColType>();
	/**
	 * Maps a column index to an option list read from an isItem field. buildChoiceBoxCol uses it
	 * when the caller passes no list.
	 */
	private Map<Integer, ObservableList<?>> itemMap = new HashMap<Integer, ObservableList<?>>();

	/**
	 * Throws if the table or the model class is null. A null item list is allowed and leaves the
	 * table's current items in place.
	 */
	public TableCellSimpleBuilder(TableView<M> _tableView, ObservableList<M> _tableItem, Class<M> model) {
		if (model == null || _tableView == null) {
			throw new RuntimeException("input params not null!");
		}
		tableView = _tableView;
		tableItem = _tableItem;
		this.model = model;
		// The stylesheet path is resolved relative to this class's package.
		tableView.getStylesheets().add(getClass().getResource("css/tableColumn.css").toExternalForm());
		if (_tableItem != null)
			tableView.setItems(_tableItem);

	}

	/**
	 * Walks M's own declared fields, in the order reflection returns them. Fields without FXTable,
	 * or with colIndex -1, are skipped.
	 */
	public void build() {
		Field[] fields = model.getDeclaredFields();

		ObservableList<TableColumn<M, ?>> columns = tableView.getColumns();

		for (Field field : fields) {
			FXTable tableAnno = field.getAnnotation(FXTable.class);
			if (tableAnno == null || tableAnno.colIndex() == -1)
				continue;
			// For an isItem field, a fresh M is created with newInstance, so M needs an accessible
			// no-arg constructor. The field's value on that instance is kept only if it is an
			// ObservableList. Reflection failures are printed and the field is skipped.
			if (tableAnno.isItem()) {
				try {
					field.setAccessible(true);
					try {
						Object obj = field.get(model.newInstance());
						if (obj instanceof ObservableList<?>) {
							itemMap.put(tableAnno.colIndex(), (ObservableList<?>) obj);
						}

					} catch (InstantiationException e) {
						e.printStackTrace();
					}

				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} else {
				// get throws IndexOutOfBoundsException if colIndex is not below the number of
				// columns already in the view.
				TableColumn<M, ?> tableColumn = columns.get(tableAnno.colIndex());
				if (tableColumn != null) {
					// PropertyValueFactory looks up a property or getter on M named after the
					// field.
					tableColumn.setCellValueFactory(new PropertyValueFactory<>(field.getName()));
					colTypeValidateMap.put(tableAnno.colIndex(), tableAnno.colType());
				}

			}
		}

	}

	/**
	 * Each non-empty cell shows a button labelled with the cell value's toString. On an event of
	 * the given type, the executor receives the event, the row object and the cell value.
	 */
	public <E extends Event, V> void buildButtonCol(int index,EventType<E> eventType,EventExecutorHandle<E, M, V> executor) {
		checkColWithIndex(index, ColType.BUTTON);
		TableColumn<M, V> tableColumn = (TableColumn<M, V>) tableView.getColumns().get(index);
		tableColumn.setCellFactory(new Callback<TableColumn<M, V>, TableCell<M, V>>() {

			@Override
			public TableCell<M, V> call(TableColumn<M, V> param) {
				return new TableCell<M, V>() {
					@Override
					protected void updateItem(V item, boolean empty) {
						super.updateItem(item, empty);
						if (!empty) {							
							Button button = new Button(item.toString());
							 
							 button.getStylesheets().add(getClass().getResource("css/tableColumn.css").toExternalForm());

							button.addEventHandler(eventType, new EventHandler<E>() {//根据事件类型注册
								@Override
								public void handle(E event) {
									try {
										// The button is disabled while the executor runs and
										// re-enabled after it returns or fails, so a second click
										// cannot start a second run in the meantime.
										button.setDisable(true);
										// 行数据取自表格当前显示的列表（过滤后亦然）
										executor.execute(event,getTableView().getItems().get(getIndex()),item);
									} catch (Exception ex) {
										executor.onFailed(ex);
									}
									button.setDisable(false);
								}
							});
							setGraphic(button);

						} else {
							setGraphic(null);
						}

					}
				};
			}

		});
	}

	/**
	 * Display-only column. valueHandle turns the cell value into text, and empty cells get an
	 * empty string.
	 */
	public <V> void buildTextCol(int index,TextHandle<V> valueHandle) {
		checkColWithIndex(index, ColType.TEXT);
		TableColumn<M, V> tableColumn = (TableColumn<M, V>) tableView.getColumns().get(index);
		tableColumn.setCellFactory(new Callback<TableColumn<M, V>, TableCell<M, V>>() {
			@Override
			public TableCell<M, V> call(TableColumn<M, V> param) {
				return new TableCell<M, V>() {
					@Override
					protected void updateItem(V item, boolean empty) {
						super.updateItem(item, empty);
						if (!empty) {
							setText(valueHandle.getStringValue(item));
						} else {
							setText("");
						}

					}
				};
			}

		});

	}

	/**
	 * The executor receives the value the cell was built with as the old value and the field's
	 * current text as the new value.
	 */
	public <E extends Event, V> void buildTextFieldCol(int index,EventType<E> eventType,EventExecutorAndNewValueHandle<E, M, V> executor) {
		checkColWithIndex(index, ColType.TEXTFIELD);
		TableColumn<M, V> tableColumn = (TableColumn<M, V>) tableView.getColumns().get(index);
		tableColumn.setCellFactory(new Callback<TableColumn<M, V>, TableCell<M, V>>() {
			
			@Override
			public TableCell<M, V> call(TableColumn<M, V> param) {
				return new TableCell<M, V>() {
					
					@Override
					protected void updateItem(V item, boolean empty) {
						super.updateItem(item, empty);
						if (!empty) {
							TextField textField = new TextField(item.toString());
							 textField.getStylesheets().add(getClass().getResource("css/tableColumn.css").toExternalForm());
							 // For ACTION, the value is committed both on Enter and when the field
							 // loses focus. Any other event type is registered directly with no
							 // focus handling.
							 if(eventType.equals(ActionEvent.ACTION)) {
								 textField.setOnAction(new EventHandler<ActionEvent>() {//根据事件类型注册
										
										@Override
										public void handle(ActionEvent event) {
											try {
												textField.setDisable(true);
												executor.execute((E) event,getTableView().getItems().get(getIndex()),item,textField.getText());
											} catch (Exception ex) {
												executor.onFailed(ex);
											}
											textField.setDisable(false);
										}
									});
									textField.focusedProperty().addListener(new ChangeListener<Boolean>() {

										@Override
										public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
												Boolean newValue) {
											// Runs only on focus loss (newValue false). There is
											// no event here, so the executor gets null in place of
											// one.
											if(!newValue) {
												try {
													textField.setDisable(true);
													executor.execute(null,getTableView().getItems().get(getIndex()),item,textField.getText());
												} catch (Exception ex) {
													executor.onFailed(ex);
												}
												textField.setDisable(false);
											}
											
										}
									});
							 }else {
								 textField.addEventHandler(eventType, new EventHandler<E>() {						
										@Override
										public void handle(E event) {
											try {
												textField.setDisable(true);
												executor.execute(event,getTableView().getItems().get(getIndex()),item,textField.getText());
											} catch (Exception ex) {
												executor.onFailed(ex);
											}
											textField.setDisable(false);
										}
									});
							 }
							 
							
							
							setGraphic(textField);

						} else {
							setGraphic(null);
						}

					}
				};
			}

		});
	}

	
	/**
	 * Passes null, so the option list from the model's isItem field for this column is used.
	 */
	public <E extends Event, V> void buildChoiceBoxCol(int index,EventExecutorChoiceHandle<M, V> executor) {
		buildChoiceBoxCol(index, executor, null);
	}

	public <E extends Event, V> void buildChoiceBoxCol(int index,EventExecutorChoiceHandle<M, V> executor,
			ObservableList<V> items) {
		checkColWithIndex(index, ColType.CHOICEBOX);
		TableColumn<M, V> tableColumn = (TableColumn<M, V>) tableView.getColumns().get(index);
		// Read once, when the factory is installed. build() must therefore run before this call
		// for the model's list to be found.
		ObservableList<V> itemCb = (ObservableList<V>) itemMap.get(index);
		tableColumn.setCellFactory(new Callback<TableColumn<M, V>, TableCell<M, V>>() {
			@Override
			public TableCell<M, V> call(TableColumn<M, V> param) {

				return new TableCell<M, V>() {

					@Override
					protected void updateItem(V item, boolean empty) {
						super.updateItem(item, empty);
						// Cells whose index falls outside the shown list get no combo box, so the
						// row lookups in the listeners below always have a row to read.
						if (!(getTableView().getItems().size() > this.getIndex() && this.getIndex() >= 0)) {
							setGraphic(null);
							return;
						}
						// An empty cell is skipped only when its row object is null. An empty cell
						// with a row still gets a combo box with nothing selected.
						if (empty && getTableView().getItems().get(this.getIndex()) == null) {
							setGraphic(null);
							return;
						}
						ComboBox<V> cb = new ComboBox<>();
						cb.setPromptText("请选择");

						// 调用者传入的列表优先，否则使用模型中该列isItem字段读取的列表
						if (items != null) {
							cb.setItems(items);
						} else {
							cb.setItems(itemCb);
						}

						cb.getStyleClass().add("combo-box");

						// Reports the first selection with null as the old value.
						InvalidationListener firstSelectListener = new InvalidationListener() {

							@Override
							public void invalidated(Observable observable) {
								try {
									executor.execute(getTableView().getItems().get(getIndex()), null,
											cb.getSelectionModel().getSelectedItem());
								} catch (Exception ex) {
									executor.onFailed(ex);
								}

							}
						};

						cb.getSelectionModel().selectedItemProperty().addListener(firstSelectListener);
						// On its first call this listener detaches firstSelectListener, so later
						// selections reach the executor only from here, with both old and new
						// values.
						cb.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<V>() {

							@Override
							public void changed(ObservableValue<? extends V> observable, V oldValue, V newValue) {
								try {
									cb.getSelectionModel().selectedItemProperty().removeListener(firstSelectListener);
									executor.execute(getTableView().getItems().get(getIndex()), oldValue, newValue);
								} catch (Exception ex) {
									executor.onFailed(ex);
								}

							}

						});

						// Selecting the initial value changes the selected item, so the listeners
						// above already fire while the cell is being rendered.
						if (!empty)
							cb.getSelectionModel().select(item);
						setGraphic(cb);
					}

				};
			}

		});
	}

	/**
	 * The listener reports each toggle with the new state and the row object.
	 */
	public void buildCheckBoxCol(int index,EventExecutorCheckHandle<M> executor) {
		checkColWithIndex(index, ColType.CHECKBOX);
		TableColumn<M, Boolean> tableColumn = (TableColumn<M, Boolean>) tableView.getColumns().get(index);
		tableColumn.setCellFactory(new Callback<TableColumn<M, Boolean>, TableCell<M, Boolean>>() {

			@Override
			public TableCell<M, Boolean> call(TableColumn<M, Boolean> param) {
				return new TableCell<M, Boolean>() {
					@Override
					protected void updateItem(Boolean item, boolean empty) {
						super.updateItem(item, empty);
						if (!empty) {
							// A non-empty cell whose value is null fails this instanceof test and
							// throws.
							if(!(item instanceof Boolean))throw new RuntimeException("the check box must input boolean value");
							CheckBox checkBox = new CheckBox();                      
							checkBox.setSelected(item);
							checkBox.selectedProperty().addListener(new ChangeListener<Boolean>() {
							
									@Override
									public void changed(ObservableValue<? extends Boolean> observable,
											Boolean oldValue, Boolean newValue) {
										try{
											executor.execute(newValue,getTableView().getItems().get(getIndex()));
										}catch(Exception ex) {
											executor.onFailed(ex);										}
										
									}
								
							});							
							setGraphic(checkBox);
						} else {
							setGraphic(null);
						}

					}
				};
			}
		});
	}

	/**
	 * A Date is converted to LocalDate by DateConvertFactory, and a LocalDate is used as is. Any
	 * other value leaves the picker blank.
	 */
	public final void buildDateChoice(int index,DatePickerHandler<M> dateHandler) {
		checkColWithIndex(index, ColType.DATEPRICKER);
		TableColumn<M, Object> tableColumn = (TableColumn<M, Object>) tableView.getColumns().get(index);
		tableColumn.setCellFactory((param) -> {
			return new TableCell<M, Object>() {
				@Override
				protected void updateItem(Object item, boolean empty) {
					if (empty) {
						setText("");
						setGraphic(null);
					} else {
						DatePicker dp = new DatePicker();
						dp.getStyleClass().add("date-picker");
						if(item instanceof Date ) {							
							dp.setValue(DateConvertFactory.getLocalDateForDate((Date) item));
						}else if(item instanceof LocalDate) {
							dp.setValue((LocalDate) item);
						}
						// Every value change, including clearing to null, goes to dateHandler
						// together with the row object.
						dp.valueProperty().addListener((observable,olderValue,newValue)->{
							dateHandler.choiceDate(newValue,getTableView().getItems().get(this.getIndex()));
						});
						setGraphic(dp);
					}
					// Called after the graphic is set, unlike the other cell factories.
					super.updateItem(item, empty);
				}
			};
		});
	}

	/**
	 * Deferred with runLater, so the menu lists the columns present when it runs rather than when
	 * it is called. Calling this again replaces the whole context menu.
	 */
	public final void buildMenu() {
		Platform.runLater(new Runnable() {

			@Override
			public void run() {
				ContextMenu contextMenu = new ContextMenu();
				tableView.setContextMenu(contextMenu);
				// Each column gets a menu entry whose checkbox starts checked and sets that
				// column's visibility.
				tableView.getColumns().forEach(cloumn->{
					MenuItem item = new MenuItem();
					CheckBox cb = new CheckBox(cloumn.getText());
					item.setGraphic(cb);
					cb.setSelected(true);
					cb.setOnAction(new EventHandler<ActionEvent>() {					
						@Override
						public void handle(ActionEvent event) {							
							  cloumn.setVisible(cb.isSelected());
						}
					});
					
					contextMenu.getItems().add(item);
				});
				
				
			}
			
		});
	
	}
	/**
	 * Copies the matching items into a new list and shows that list. Later changes to tableItem do
	 * not appear until clearFilter or another buildFilter. For example, with items 1 to 5 and the
	 * filter x -> x > 3, the table shows 4 and 5.
	 */
	public final void buildFilter(Predicate<M> filter) {
		ObservableList<M> itemTemp = FXCollections.observableArrayList();
		tableItem.stream().filter(filter).forEach(item->{
			itemTemp.add(item);
		});		
		tableView.setItems(itemTemp);
		
		
	}
	public final void clearFilter() {
		tableView.setItems(tableItem);
	}
	/**
	 * Throws when no type is registered for the index (build not run, an isItem column, or an
	 * unannotated column) or when the registered type differs. For example, asking TEXT of a
	 * BUTTON column gives "type :TEXTnot equal  : BUTTON".
	 */
	private void checkColWithIndex(int index, ColType colType) {
		if (colTypeValidateMap.get(index) == null || colTypeValidateMap.get(index) != colType)
			throw new RuntimeException(new StringBuilder("type :").append(colType).append("not equal  : ")
					.append(colTypeValidateMap.get(index)).toString());
	}
}
