/*
 * Prints the stack trace of each error an RxJava stream passes to it, treating the value as a
 * Throwable.
 */
package app.callbacks;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer implements Consumer {

	@Override
	public final void accept(Object t) throws Exception {
		((Throwable) t).printStackTrace();
	}
}
