package com.zensavan.simplememo.settings;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveFolder;
import com.zensavan.simplememo.R;
import com.zensavan.simplememo.dialog.AlertBuilder;

/**
 * Called when the backup file is created on Drive. Closes any progress dialog and shows the backup
 * success alert.
 */
class BackupCallback implements ResultCallback<DriveFolder.DriveFileResult>
{
	final DriveContentsUploadCallback	fragment;

	BackupCallback(DriveContentsUploadCallback fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResult(DriveFolder.DriveFileResult result)
	{
		// There may be no progress dialog, so dismiss only when one exists.
		if(this.fragment.parent.fragment.progressDialog != null)
		{
			this.fragment.parent.fragment.progressDialog.dismiss();
		}

		AlertBuilder.create(this.fragment.parent.fragment.getActivity())
			.setTitle(R.string.dialog_backup_success_message)
			.setNegativeButton(R.string.dialog_backup_success_negative)
			.show();
	}
}
