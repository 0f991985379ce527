/*
 * Empty subclass of the AndroidX FileProvider; all behaviour comes from the parent class.
 */
package com.nguyenhoanglam.imagepicker.helper;

import androidx.core.content.FileProvider;

public class ImagepickerContentProvider extends FileProvider {
}
