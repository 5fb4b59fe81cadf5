package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.TeachingMaterialBooksSelfFragment;

import g.h.a.a.m_2;

/**
 * 页脚
 */
public class TeachingMaterialFooterAdapter implements m_2.b_2 {
    public final TeachingMaterialBooksSelfFragment fragment;

    public TeachingMaterialFooterAdapter(TeachingMaterialBooksSelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View a(ViewGroup parent) {
        // Inflated with attachToRoot false, so the parent's layout params apply and the caller
        // adds the view.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.inc_bookshelf_footer, parent, false);
    }

    @Override
    public void a(View view) {
    }
}
