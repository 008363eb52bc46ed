/*
 * Adds or removes a row's position in the installer activity's selection string when its check box
 * is clicked, then calls InstallerActivity.refreshSelection.
 */
package unnamed;

import android.view.View;

import com.duowan.gamebox.app.activities.InstallerActivity;

/**
 * Keeps activity.selectedIds as a string of "position;" entries, for example "0;3;7;".
 */
class CheckBoxClickListener implements View.OnClickListener {
    final GameItemViewHolder gameitemviewholder;
    final int position;

    CheckBoxClickListener(final GameItemViewHolder gameitemviewholder, final int position) {
        this.gameitemviewholder = gameitemviewholder;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final boolean ischecked = this.gameitemviewholder.checkBox.isChecked();
        this.gameitemviewholder.checkBox.setChecked(ischecked);
        if (ischecked) {
            this.gameitemviewholder.activity.selectedIds = this.gameitemviewholder.activity.selectedIds + String.valueOf(this.position) + ";";
        } else {
            // A leading ';' is added so every entry, the first too, matches as ';n;', and removing
            // 3 leaves 13 alone: "0;3;7;" becomes ";0;3;7;", then ";0;7;", then "0;7;" after the
            // added ';' is dropped.
            this.gameitemviewholder.activity.selectedIds = (";" + this.gameitemviewholder.activity.selectedIds).replace(";" + String.valueOf(this.position) + ";", ";").substring(1);
        }
        InstallerActivity.refreshSelection(this.gameitemviewholder.activity);
    }
}
