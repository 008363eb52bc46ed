/*
 * Runnable that calls showError on its LoadController with code 110, null, true and false.
 */
package unnamed;

class ReloadFirstRunnable implements Runnable {

	final LoadController owner;

	ReloadFirstRunnable(LoadController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showError(110, null, true, false);
	}

}
