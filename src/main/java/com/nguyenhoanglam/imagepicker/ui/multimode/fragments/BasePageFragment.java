/*
 * Default page fragment: getSelectedImages returns null and getTitle returns a fixed string unless
 * a subclass overrides them.
 */
package com.nguyenhoanglam.imagepicker.ui.multimode.fragments;

import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class BasePageFragment extends Fragment
{
    public ArrayList<Image> getSelectedImages()
    {
        return null;
    }

    public String getTitle()
    {
        return "test";
    }
}
