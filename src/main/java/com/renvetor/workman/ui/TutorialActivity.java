/*
 * Lets the user pick a company and a language after sign-in. onCreate sets up both lists and asks
 * the presenter for the user's companies; companiesReceived appends them to the list the adapter
 * shows. Continue applies the chosen language and then asks the presenter to select the chosen
 * company. On companySelected, the companies are saved as JSON for MainActivity's company switch,
 * and the main screen replaces this one.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.CompaniesAdapter;
import com.renvetor.workman.adapter.LanguageSelectionAdapter;
import com.renvetor.workman.api.CompanyDAO;
import com.renvetor.workman.api.CompanyUserDAO;
import com.renvetor.workman.di.components.DaggerCompanyComponent;
import com.renvetor.workman.di.modules.CompanyModule;
import com.renvetor.workman.presenter.CompanyPresenter;
import com.renvetor.workman.presenter.contract.CompanyContract;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The company choice after sign-in, with the language step. The chosen company opens the main
 * screen; the list is kept for its company switch.
 */
public class TutorialActivity extends AppCompatActivity implements CompanyContract.View {

    @Inject
    CompanyPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.companies_list)
    RecyclerView companiesList;
    @BindView(R.id.languages_list)
    RecyclerView languagesList;
    @BindView(R.id.continue_button)
    Button continueButton;

    /**
     * This same list is given to companiesAdapter. It starts empty and only grows through
     * companiesReceived.
     */
    private ArrayList<CompanyUserDAO> companies = new ArrayList<>();
    private CompaniesAdapter companiesAdapter;
    private LanguageSelectionAdapter languageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        DaggerCompanyComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .companyModule(new CompanyModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        companiesAdapter = new CompaniesAdapter(this, companies);
        companiesList.setLayoutManager(new LinearLayoutManager(this));
        companiesList.setAdapter(companiesAdapter);
        languageAdapter = new LanguageSelectionAdapter(this);
        languagesList.setLayoutManager(new LinearLayoutManager(this));
        languagesList.setAdapter(languageAdapter);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is set before the company request, so it is already applied when
                // the main screen opens.
                setLanguage(languageAdapter.getSelectedLanguage());
                // The ID comes from the adapter's selection, and the presenter's answer is handled
                // in companySelected.
                presenter.selectCompany(companiesAdapter.getSelectedCompanyID());
            }
        });

        presenter.getMyCompanies();
    }

    private void setLanguage(String language) {
        // An empty selection leaves the locale unchanged.
        if (language.isEmpty()) return;
        // Both the JVM default locale and the application resources' configuration are updated, so
        // strings loaded later use the new language.
        Locale.setDefault(new Locale(language));
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(Locale.getDefault());
        getApplicationContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    public void companySelected() {
        // Only the company part of each CompanyUserDAO is kept. MainActivity reads this JSON back
        // from COMPANIES as a list of CompanyDAO.
        ArrayList<CompanyDAO> list = new ArrayList<>();
        for (CompanyUserDAO company : companies) {
            list.add(company.getCompany());
        }
        preferences.edit().putString(MainActivity.COMPANIES, new Gson().toJson(list)).apply();
        // No task flags are set here, but finish removes this screen, so Back from the main screen
        // does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void companiesReceived(ArrayList<CompanyUserDAO> companies) {
        // The new companies are appended rather than replacing the list, and then the whole list
        // is refreshed.
        this.companies.addAll(companies);
        companiesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
