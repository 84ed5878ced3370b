package com.welriren.gui.base.example;

import com.welriren.gui.base.controller.BaseController;

/**
 * 示例根页面，视图为res/ExamplePage.fxml
 *
 */
public class ExamplePage extends BaseController {
}
