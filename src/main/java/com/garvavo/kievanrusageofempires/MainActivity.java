package com.garvavo.kievanrusageofempires;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;

/**
 * The start: hands the context to GameEngineController and opens the save database, which runs
 * onCreate on a new install and onUpgrade over an older file. A FragmentActivity, so the game's
 * dialogs can be shown on it.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameEngineController.setContext(this);
        DatabaseHelper.getInstance();
    }
}
