/*
 * Extends the password transformation but leaves the text unmasked.
 */
package com.garvavo.kievanrusageofempires.utils;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class NumericKeyBoardTransformationMethod extends PasswordTransformationMethod
{

    @Override
    public CharSequence getTransformation(CharSequence source, View view)
    {
        // Returning the source as is means no character is ever masked.
        return source;
    }
}
