/*
 * Shows a promotional banner that picks one of six fixed messages at random each time the view is
 * constructed. It colours its container, title and text from that message's settings. The
 * constructor inflates the layout into the view itself, binds the child views and applies the
 * chosen AdConfig, and AdConfigBuilder supplies the values, with defaults for any colour left
 * unset. Tapping the download button logs an analytics event and opens a store listing.
 */
package com.quaneren.freeinvoicemaker.inapp.invoice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaneren.freeinvoicemaker.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class QuaneRenView extends FrameLayout {
    /**
     * Every entry sets all three colours, so the builder's colour defaults go unused here. The
     * colours are resource ids, resolved to actual colours only in the constructor.
     */
    private static final List<AdConfig> adConfigs = Arrays.asList(
        new AdConfig.AdConfigBuilder()
            .setTitle("Go Pro with QuaneRen")
            .setText("Invoices, estimates, expenses, accounting, and more. No ads.")
            .setTintColor(R.color.material_purple_700)
            .setAccentColor(R.color.material_light_blue_200)
            .setTextColor(android.R.color.white)
            .build(),
        new AdConfig.AdConfigBuilder()
                .setTitle("An Ad-Free Experience")
                .setText("Get QuaneRen to make invoices and never see an ad again.")
                .setTintColor(R.color.material_purple_700)
                .setAccentColor(R.color.material_light_blue_200)
                .setTextColor(android.R.color.white)
                .build(),
        new AdConfig.AdConfigBuilder()
                .setTitle("Upgrade Your Invoicing")
                .setText("Ready for the next level of invoicing? QuaneRen is here.")
                .setTintColor(R.color.material_purple_700)
                .setAccentColor(R.color.material_light_blue_200)
                .setTextColor(android.R.color.white)
                .build(),
        new AdConfig.AdConfigBuilder()
                .setTitle("Easy Credit Card Processing")
                .setText("Use QuaneRen to send invoices and accept credit cards.")
                .setTintColor(R.color.material_purple_700)
                .setAccentColor(R.color.material_green_200)
                .setTextColor(android.R.color.white)
                .build(),
        new AdConfig.AdConfigBuilder()
                .setTitle("Design Your Invoice")
                .setText("QuaneRen has three different invoice designs and lets you add your logo to the invoice.")
                .setTintColor(R.color.material_purple_700)
                .setAccentColor(R.color.material_light_blue_200)
                .setTextColor(android.R.color.white)
                .build(),
        new AdConfig.AdConfigBuilder()
                .setTitle("Create Perfect Estimates")
                .setText("QuaneRen lets you make invoices AND estimates, so you can secure the job easier.")
                .setTintColor(R.color.material_purple_700)
                .setAccentColor(R.color.material_green_200)
                .setTextColor(android.R.color.white)
                .build()
    );

    @BindView
    View mContainer;

    @BindView
    TextView mTitle;

    @BindView
    TextView mText;

    public QuaneRenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored here because onDownloadClicked reads this field.
        this.context = context;
        // Inflation must come before binding, because binding looks up the child views inside this
        // view.
        inflate(context, R.layout.view_quaneren, this);
        ButterKnife.bind(this, this);

        AdConfig adConfig = getAdConfig();
        mTitle.setText(adConfig.title);
        mText.setText(adConfig.text);
        // tintColor fills the background, accentColor colours the title and textColor colours the
        // body text.
        mContainer.setBackgroundColor(context.getColor(adConfig.tintColor));
        mTitle.setTextColor(context.getColor(adConfig.accentColor));
        mText.setTextColor(context.getColor(adConfig.textColor));
    }

    @OnClick
    public void onDownloadClicked(View view) {
        // The event carries an empty parameter bundle, so only its name records the click.
        FirebaseAnalytics.getInstance(context).logEvent("quaneren_adclick", new Bundle());

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zennoza.invoicemakerpro");
        // setPackage limits this view intent to handlers in that one package.
        context.startActivity(new Intent(Intent.ACTION_VIEW)
            .setPackage("com.android.vending").setData(uri));
    }

    private AdConfig getAdConfig() {
        // nextInt(size) returns 0 to 5 for six entries, so every message can be chosen. A new
        // Random is created on each call.
        return adConfigs.get(new Random().nextInt(adConfigs.size()));
    }

    /**
     * Holds the text and three colour resource ids for one message. Its constructor is private, so
     * instances come only from AdConfigBuilder.
     */
    public static class AdConfig {
        String title, text;
        int accentColor;
        int textColor;
        int tintColor;

        private AdConfig(String title, String text, int accentColor, int textColor, int tintColor) {
            this.title = title;
            this.text = text;
            this.accentColor = accentColor;
            this.textColor = textColor;
            this.tintColor = tintColor;
        }

        public static class AdConfigBuilder {
            private String title, text;
            /**
             * These defaults apply to any colour whose setter is not called before build().
             */
            private int accentColor = R.color.material_green_700;
            private int textColor = R.color.primary_text_color;
            private int tintColor = android.R.color.white;

            public AdConfigBuilder setTextColor(int textColor) {
                this.textColor = textColor;
                return this;
            }

            public AdConfigBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public AdConfigBuilder setText(String text) {
                this.text = text;
                return this;
            }

            public AdConfigBuilder setAccentColor(int accentColor) {
                this.accentColor = accentColor;
                return this;
            }

            public AdConfigBuilder setTintColor(int tintColor) {
                this.tintColor = tintColor;
                return this;
            }

            public AdConfig build() {
                // Title and text stay null if their setters were not called.
                return new AdConfig(title, text, accentColor, textColor, tintColor);
            }
        }
    }

    /**
     * Set in the constructor and read by onDownloadClicked.
     */
    Context context;
}
