/*
 * Test helpers that start the JavaFX toolkit once and run code on the FX application thread. later
 * queues work without waiting. fx wraps a Callable in a FutureTask, queues it through later, and
 * blocks up to ten seconds for the result, rethrowing the task's own failure. window calls fx
 * repeatedly until a showing window matches.
 */
package com.welriren.gui.base;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javafx.application.Platform;
import javafx.stage.Window;

/**
 * 测试辅助：JavaFX工具包只启动一次，代码在FX线程上执行
 *
 */
public final class FxTest {

	/**
	 * Read and set only inside the synchronized later, so Platform.startup runs once per JVM; a
	 * second startup call would throw.
	 */
	private static boolean started;

	private FxTest() {
	}

	/**
	 * 稍后在FX线程上执行，不等待
	 */
	public static synchronized void later(Runnable runnable) {
		if (!started) {
			started = true;
			// Keeps the toolkit running after every test stage is closed, so later tests can still
			// queue work.
			Platform.setImplicitExit(false);
			Platform.startup(() -> {
			});
		}
		Platform.runLater(runnable);
	}

	/**
	 * 在FX线程上执行并返回结果
	 */
	public static <T> T fx(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<>(call);
		later(task);
		try {
			// A task still running after 10 seconds makes this throw TimeoutException to the
			// caller.
			return task.get(10, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			// 断言失败原样抛出
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			// Callable.call may only throw Exception, so any cause that is not an Error is an
			// Exception.
			throw (Exception) e.getCause();
		}
	}

	/**
	 * 等待符合条件的已显示窗口出现，最多10秒
	 */
	public static Window window(Predicate<Window> condition) throws Exception {
		// 200 checks with 50 ms sleeps give the 10 second bound. Each check runs on the FX thread,
		// so Window.getWindows is read there.
		for (int i = 0; i < 200; i++) {
			Optional<Window> found = fx(() -> Window.getWindows().stream().filter(w -> w.isShowing() && condition.test(w)).findFirst());
			if (found.isPresent()) {
				return found.get();
			}
			Thread.sleep(50);
		}
		throw new AssertionError("窗口未出现");
	}
}
