/*
 * Shows a portrait screen with a banner ad and buttons that open store listings of other apps.
 * Each launch method takes the clicked View, builds a market URI for a fixed package id and starts
 * an ACTION_VIEW intent from that view's context, so the system picks the app that handles it.
 */
package com.welnotor.hanumanbhajan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main3Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onStart() {
        super.onStart();

        // The banner is requested on every onStart, so it reloads each time the screen becomes
        // visible again.
        AdView adView=(AdView)findViewById(R.id.adViewMain);
        AdRequest ad=new AdRequest.Builder().build();
        adView.loadAd(ad);


    }

    /**
     * The launch methods differ only in the package id inside the URI.
     */
    public void launchShivaPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.shivabhajanapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);

    }

    public void launchLakshmiPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.lakshmibhajanpr");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }


    public void launchRamaPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.ramabhajan");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }

    public void launchKrishnaPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.krishnabhajan");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }

    public void launchDurgaPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.durgabhajan");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }
    public void launchVishnuPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.vishnubhajan");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }

    /**
     * This id is the same as the Java package of this code.
     */
    public void launchHanumanPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.hanumanbhajan");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }
    public void launchGaneshPage(View v){
        final Uri uri=Uri.parse("market://details?id=com.welnotor.ganeshmantraapp");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        v.getContext().startActivity(goToMarket);
    }

}
