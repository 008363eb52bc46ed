/*
 * Runnable that calls refresh() on its LoadController when run.
 */
package unnamed;

class RefreshRunnable implements Runnable {

	final LoadController owner;

	RefreshRunnable(LoadController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.refresh();
	}

}
