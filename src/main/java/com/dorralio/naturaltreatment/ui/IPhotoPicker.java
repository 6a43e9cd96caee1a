package com.dorralio.naturaltreatment.ui;

import android.net.Uri;

/**
 * Receives the Uri of the photo that its caller picked.
 */
public interface IPhotoPicker
{
	public void setImageUri(Uri imageUri);
}
