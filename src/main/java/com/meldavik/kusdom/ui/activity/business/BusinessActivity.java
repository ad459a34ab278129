/*
 * Business detail screen. handleIntent parses the "_json" extra into mBusiness, and
 * initializeViews then reads name and intro from it. The business controller asks for the id
 * through getBusinessId and pushes the product categories back through showProductCategories,
 * which lists them as indented plain text.
 */
package com.meldavik.kusdom.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.meldavik.kusdom.R;
import com.meldavik.kusdom.base.BaseActivity;
import com.meldavik.kusdom.base.BaseController;
import com.meldavik.kusdom.context.AppApplication;
import com.meldavik.kusdom.controller.BusinessController;
import com.meldavik.kusdom.model.bean.KusdomProduct;
import com.meldavik.kusdom.model.bean.ProductCategory;
import com.meldavik.kusdom.ui.Display;
import com.meldavik.kusdom.util.ContentView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * Shows the business it is opened with ("_json": the Business as JSON): its name and introduction, and its
 * products by category.
 */
@ContentView(R.layout.activity_business)
public class BusinessActivity extends BaseActivity<BusinessController.BusinessUiCallbacks> implements BusinessController.BusinessUi {

    /**
     * Parsed once in handleIntent, and every later read goes through text. initializeViews needs
     * it set, so handleIntent must run first.
     */
    private JsonObject mBusiness;

    @Override
    protected void handleIntent(Intent intent, Display display) {
        super.handleIntent(intent, display);
        // The extra must hold a JSON object, because getAsJsonObject throws IllegalStateException
        // for any other JSON value.
        mBusiness = JsonParser.parseString(intent.getStringExtra("_json")).getAsJsonObject();
    }

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);
        String name = text("name");
        mTitlebar.setTitleText(name);
        ((TextView) findViewById(R.id.tv_business_name)).setText(name);
        ((TextView) findViewById(R.id.tv_business_intro)).setText(text("intro"));
    }

    /**
     * A missing key or a JSON null gives "". A primitive value is returned as its string form, so
     * a numeric id 7 becomes "7".
     */
    private String text(String key) {
        JsonElement value = mBusiness.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    public String getBusinessId() {
        // The id is read from the same JSON as the name, so the products shown always belong to
        // the business on screen.
        return text("id");
    }

    @Override
    public void showProductCategories(List<ProductCategory> categories) {
        // Each category is a line, and each of its products follows indented by two spaces. For
        // example, "Drinks" with "Tea" and "Coffee" gives "Drinks\n  Tea\n  Coffee". The final
        // trim removes the last newline, and an empty list leaves the text empty.
        StringBuilder text = new StringBuilder();
        for (ProductCategory category : categories) {
            text.append(category.getName()).append('\n');
            for (KusdomProduct product : category.getProducts()) {
                text.append("  ").append(product.getName()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_business_products)).setText(text.toString().trim());
    }

    @Override
    protected BaseController getController() {
        return AppApplication.getContext().getMainController().getBusinessController();
    }
}
