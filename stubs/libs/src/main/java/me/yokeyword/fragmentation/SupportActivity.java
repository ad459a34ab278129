// Stand-in for Fragmentation (not served here): an AppCompatActivity that loads, shows/hides and stacks fragments; back pops the stack first.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    /** Replaces whatever the container holds with toFragment (animations are not played). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        Transactions.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack);
    }

    /** Adds all fragments to the container and hides all but the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        Transactions.showHide(getSupportFragmentManager(), showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /** Puts toFragment over the top fragment of the same container; pop() comes back. */
    public void start(ISupportFragment toFragment) {
        Fragment top = getTopFragment();
        if (top == null) {
            throw new IllegalStateException("start() needs a root fragment loaded first");
        }
        Transactions.start(getSupportFragmentManager(), top.getId(), toFragment);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Transactions.find(getSupportFragmentManager(), fragmentClass);
    }

    /** The last added fragment that is not hidden, or null. */
    public Fragment getTopFragment() {
        FragmentManager fm = getSupportFragmentManager();
        for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
            Fragment f = fm.getFragments().get(i);
            if (f.getId() != 0 && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Fragment top = getTopFragment();
        if (top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops the fragment stack, or leaves the activity when it is empty. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
