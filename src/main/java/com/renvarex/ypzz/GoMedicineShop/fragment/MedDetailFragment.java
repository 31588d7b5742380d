/*
 * Fills a details page from the MessageBean stored under the argument key "medicine". It writes
 * five of its text fields into their TextViews. The fragment must receive that Bundle through
 * setArguments before it is shown.
 */
package com.renvarex.ypzz.GoMedicineShop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarex.ypzz.GoMedicineShop.bean.MedicineBean;
import com.renvarex.ypzz.R;

/**
 * 药品详情: the fields of the "medicine" argument that the medicine tab does not show.
 */
public class MedDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_med_detail, container, false);
        // getArguments is null when no Bundle was set, and a missing key gives null. Either way,
        // the first setText line below throws NullPointerException.
        MedicineBean.ListBean.MessageBean m = (MedicineBean.ListBean.MessageBean) getArguments().getSerializable("medicine");
        ((TextView) view.findViewById(R.id.tv_detail_element)).setText(m.getMElement());
        ((TextView) view.findViewById(R.id.tv_detail_character)).setText(m.getMCharacter());
        ((TextView) view.findViewById(R.id.tv_detail_instruction)).setText(m.getMInstruction());
        ((TextView) view.findViewById(R.id.tv_detail_untoward)).setText(m.getMUntowardEffect());
        ((TextView) view.findViewById(R.id.tv_detail_announcements)).setText(m.getMAnnouncements());
        return view;
    }
}
