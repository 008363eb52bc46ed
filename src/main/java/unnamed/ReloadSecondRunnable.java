/*
 * Runnable that calls showError on its LoadController with code 111, null, true and false.
 */
package unnamed;

class ReloadSecondRunnable implements Runnable {

	final LoadController owner;

	ReloadSecondRunnable(LoadController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showError(111, null, true, false);
	}

}
