/*
 * Runs each task in one of three ways chosen by type: inline for 0 and 2, through o_2.f().post for
 * 1, and on a new thread for any other value.
 */
package app.analytics;

import B2.o_2;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
	public final int type;

	public SwitchExecutor(int type) {
		this.type = type;
	}


	@Override
	public final void execute( Runnable r) {
		switch (this.type) {
			case 0:
				r.run();
				break;
			case 1:
				o_2.f().post(r);
				break;
			case 2:
				r.run();
				break;
			default:
				new Thread(r).start();
				break;
		}
	}
}
