package com.welriren.gui.base;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * 测试辅助：JavaFX工具包只启动一次，代码在FX线程上执行
 *
 */
public final class FxTest {

	private static boolean started;

	private FxTest() {
	}

	/**
	 * 在FX线程上执行并返回结果
	 */
	public static synchronized <T> T fx(Callable<T> call) throws Exception {
		if (!started) {
			started = true;
			Platform.setImplicitExit(false);
			Platform.startup(() -> {
			});
		}
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		try {
			return task.get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// 断言失败原样抛出
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}

	/**
	 * 等待FX线程上的条件成立，最多10秒
	 */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (fx(condition)) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
