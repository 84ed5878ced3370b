package com.welriren.gui.base.consult;

import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;

/**
 * FXML组建工厂方法
 *
 *
 */
public class FXMLHelper {
	
	/**
	 * Public and mutable; a reassigned loader applies to every later load.
	 */
	public static ClassLoader classLoader = FXMLHelper.class.getClassLoader();

	/**
	 * Useful when you want controller and root to be the same object
	 *
	 * @param rootAndControllerInstanceObject
	 */
	public static void load(Object rootAndControllerInstanceObject) {
		// The same object acts as both the FXML root and its controller.
		load(rootAndControllerInstanceObject, rootAndControllerInstanceObject);
	}

	/**
	 * Very common when you have a Parent scene graph object that needs to be its own controller as well.
	 *
	 * This method assumes that the view resides with the convention relativeClassName + ".fxml"
	 *
	 * @param root
	 * @param controller
	 */
	public static void load(Object root, Object controller) {
		load(root, controller, Collections.<String, Object>emptyMap());
	}

	/**
	 * Loads the fxml file which is named via the simple name of {@code root} with an additional extension of ".fxml".
	 * @param root
	 * @param controller
	 * @param mapping
	 */
	public static void load(Object root, Object controller, Map<String, ?> mapping) {
		// Resolved against the root's runtime class, e.g. com.a.MainView loads MainView.fxml from
		// package com/a. A subclass looks for its own simple name.
		String fileName = root.getClass().getSimpleName() + ".fxml";
		URL location = root.getClass().getResource(fileName);
		// A missing resource fails here with a clear message instead of inside FXMLLoader.
		if (location == null) {
			throw
					new RuntimeException("未找到 " + fileName + "。如果 " + root.getClass() + " 继承Class A, then class Zuper must use a version of FXMLUtils.load() "
							+ "that explicitly defines the path to the FXML. "
							+ "E.g. FXMLUtils.load( this, this, Zuper.class.getResource( Zuper.class.getSimpleName() + '.fxml' ) ).");
		}

		// No ResourceBundle is given on this path.
		load(root, controller, mapping, location, null);
	}

	/**
	 * Loads the fxml associated with root.
	 *
	 * @param root
	 * @param controller
	 * @param fxmlResourceURL
	 */
	public static void load(Object root, Object controller, URL fxmlResourceURL) {
		load(root, controller, Collections.<String, Object>emptyMap(), fxmlResourceURL);
	}

	/**
	 * Loads the fxml associated with root.
	 *
	 * @param root
	 * @param controller
	 * @param namespace
	 * @param fxmlResourceURL
	 */
	public static void load(Object root, Object controller, Map<String, ?> namespace, URL fxmlResourceURL) {
		load(root, controller, namespace, fxmlResourceURL, null);
	}

	/**
	 * Loads the fxml bundle associated with root.
	 *
	 * @param root
	 * @param controller
	 * @param namespace
	 * @param fxmlResourceURL
	 */
	public static void load(Object root, Object controller, Map<String, ?> namespace, URL fxmlResourceURL, ResourceBundle bundle) {
		FXMLLoader fxmlLoader = null;
		// The bundle is optional; null builds a loader without resources.
		if (bundle != null) {
			fxmlLoader = new FXMLLoader(fxmlResourceURL, bundle);
		} else {
			fxmlLoader = new FXMLLoader(fxmlResourceURL);
		}
		// Set before load() so classes named in the FXML resolve through this loader.
		fxmlLoader.setClassLoader(classLoader);
		// Root and controller must be set before load(), which uses them while parsing.
		fxmlLoader.setRoot(root);
		fxmlLoader.setController(controller);
		// A null or empty namespace is skipped.
		if (namespace != null && !namespace.isEmpty()) {
			fxmlLoader.getNamespace().putAll(namespace);
		}

		try {
			fxmlLoader.load();
		} catch (IOException exception) {
			// Any IOException becomes an unchecked RuntimeException naming the URL.
			throw new RuntimeException("加载资源[" + fxmlResourceURL + "]出现异常.");
		}
	}

}
