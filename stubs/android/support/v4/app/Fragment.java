/*
 * Stand-in for the shrunk support-library Fragment that the app calls: the framework's
 * android.app.Fragment under the short member names of that build. Each lifecycle callback also
 * calls its short form, so subclasses may override either name.
 */
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        d(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        c();
    }

    @Override
    public void onResume() {
        super.onResume();
        p();
    }

    @Override
    public void onPause() {
        super.onPause();
        q();
    }

    @Override
    public void onStop() {
        super.onStop();
        d();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        b();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void d(Bundle savedInstanceState) {
    }

    /** onSaveInstanceState */
    public void e(Bundle outState) {
    }

    /** onStart */
    public void c() {
    }

    /** onResume */
    public void p() {
    }

    /** onPause */
    public void q() {
    }

    /** onStop */
    public void d() {
    }

    /** onDetach */
    public void b() {
    }

    /** onOptionsItemSelected */
    public boolean a(MenuItem item) {
        return false;
    }

    /** setHasOptionsMenu */
    public void c(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getArguments */
    public final Bundle g() {
        return getArguments();
    }

    /** getActivity */
    public final FragmentActivity h() {
        return (FragmentActivity) getActivity();
    }

    /** getResources */
    public final Resources i() {
        return getResources();
    }

    /** getString */
    public final String a(int resId) {
        return getString(resId);
    }

    /** isAdded */
    public final boolean l() {
        return isAdded();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
