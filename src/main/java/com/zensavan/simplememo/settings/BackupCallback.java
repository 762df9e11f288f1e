/*
 * Reaches the settings fragment through parent.parent.fragment to close its progress dialog and
 * show an alert with the outcome.
 */
package com.zensavan.simplememo.settings;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFolder;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

/**
 * Called when Drive has tried to create the backup file. Closes any progress dialog and shows
 * whether the backup succeeded.
 */
class BackupCallback implements ResultCallback<DriveFolder.DriveFileResult>
{
	final DriveContentsUploadCallback	parent;

	BackupCallback(DriveContentsUploadCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onResult(DriveFolder.DriveFileResult result)
	{
		// The dialog may never have been shown, so it is dismissed only when present.
		if(this.parent.parent.fragment.progressDialog != null)
		{
			this.parent.parent.fragment.progressDialog.dismiss();
		}

		// A single success flag selects both the message and the button text.
		boolean success = result.getStatus().isSuccess();
		AlertBuilder.create(this.parent.parent.fragment.getActivity())
			.setMessage(success ? R.string.dialog_backup_success_message : R.string.dialog_backup_failed_message)
			.setNegativeButton(success ? R.string.dialog_backup_success_negative : R.string.dialog_backup_failed_negative)
			.show();
	}
}
