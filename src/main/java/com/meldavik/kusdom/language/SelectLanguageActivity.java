/*
 * Shows a single-choice list of the offered language names, built in code with no layout. The row
 * whose server language id matches AppHelper's current one starts checked. Picking a row saves the
 * server id in AppHelper and the language and country in LanguageConfig. It then applies the
 * locale to the application and this activity, notifies language observers and restarts the task
 * at MainActivity.
 */
package com.meldavik.kusdom.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldavik.kusdom.config.AppHelper;
import com.meldavik.kusdom.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages LanguageConfig offers; picking one saves it as the app language and restarts at the main screen.
 */
public class SelectLanguageActivity extends AppCompatActivity {

    private List<LanguageCountry> mLanguages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLanguages = LanguageConfig.newInstance(this).getLanguageCountries();
        List<String> names = new ArrayList<>();
        // -1 means no offered language matches the current id, so no row starts checked.
        int checked = -1;
        for (int i = 0; i < mLanguages.size(); i++) {
            names.add(mLanguages.get(i).getName());
            if (mLanguages.get(i).getLanguageId().equals(AppHelper.getAppLanguage())) {
                checked = i;
            }
        }
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mLanguages directly, because the adapter's names were added in
                // the same order.
                selectLanguage(mLanguages.get(position));
            }
        });
        setContentView(listView);
    }

    private void selectLanguage(LanguageCountry languageCountry) {
        AppHelper.setAppLanguage(languageCountry.getLanguageId());
        LanguageConfig languageConfig = LanguageConfig.newInstance(this);
        languageConfig.setLanguageValue(languageCountry.getLanguage());
        languageConfig.setCountryNameValue(languageCountry.getCountry());
        // The application context and this activity each have their own Resources, so each one
        // gets the locale.
        languageConfig.applyLocale(getApplicationContext());
        languageConfig.applyLocale(this);
        LanguageObservable.getInstance().notifyObservers();

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK removes every activity in the task, so all screens are rebuilt from
        // MainActivity under the new locale.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
