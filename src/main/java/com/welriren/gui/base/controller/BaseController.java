/*
 * Base for view controllers that are themselves VBox nodes and share one static Stage set by the
 * launcher. Data reaches a controller through its JavaFX properties map. Once
 * configureComponentTransfer has installed a listener, each non-null value put into that map is
 * removed at once. It is then handed to receiveData when its key is the default key, or to
 * receiveDataAndKey for any other key. Subclasses override these hooks along with init and
 * showAndExecute.
 */
package com.welriren.gui.base.controller;

import javafx.collections.MapChangeListener;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * 控制器基类。
 * <p>
 * {@link BaseController#receiveData(Object)} 接受以默认键传入的数据，
 * {@link BaseController#receiveDataAndKey(Object,Object)} 接受以其他键传入的数据。
 */
public abstract class BaseController extends VBox {
    protected static Stage stage;
    /**
     * Guards configureComponentTransfer so that repeated calls from putData add the map listener
     * only once per controller.
     */
    private boolean isStartTransferListener = false;


    protected BaseController() {
    }
    
    /**
     * 需要初始化一些基础配置可以重写{@link #init()}方法
     */
    public void init() {

    }

    /**
     * 设置共享的主窗口
     * 
     * @param stage
     */
    public static void setStage(Stage stage) {
        BaseController.stage = stage;
    }

    public Stage getStage() {
        return BaseController.stage;
    }


    void configureComponentTransfer() {
        if (isStartTransferListener) {
            return;
         }
          isStartTransferListener = true;
          // 监听属性表，取出传入的数据并分发
          this.getProperties().addListener(new MapChangeListener<Object, Object>() {
           public void onChanged(Change<? extends Object, ? extends Object> change) {
            // Removals also fire this listener; the null check skips them, and it also skips a
            // null value put by a caller, which then stays in the map.
            if (change.getMap().get(change.getKey()) != null) {
             if (change.getKey().equals(ControllerIntent.DEFAULT_TRANSFER_DATA_KEY)) {
              receiveData(change.getMap().remove(change.getKey()));
             } else {
              receiveDataAndKey(change.getKey(), change.getMap().remove(change.getKey()));
             }
            }
           }
          });
    }

    /**
     * 父组件传递默认数据
     */
    protected void receiveData(Object value) {

    }
    
    /**
     * 父组件传递默认数据 以外数据
     */
    protected void receiveDataAndKey(Object key, Object value) {

    }

    public void outExecute(Object object) {

    }

    /**
     * 当跳入控制器后，可以重写showAndExecute()
     */
    public void showAndExecute() {

    }
    
    
}
