/*
 * Three-level address picker: a single list shows provinces, then the chosen province's cities,
 * then the chosen city's areas, and selectionLevel records which level the list holds. Tapping an
 * item marks it selected, stores its name, shows it in the matching header and, at levels 0 and 1,
 * refills the adapter with the next level. Tapping a header returns to that level and clears what
 * lies below it. The close icon reports the three stored names, any of which may be null, to
 * AddressSelectListener.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.AddressBean;
import com.alvodex.stu.model.AddressBeanData;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.dialog.AddressAdapter;
import app.dialog.BaseDialog;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog extends BaseDialog {

  @BindView(R.id.tv_provinces)
  public TextView tvProvinces;
  @BindView(R.id.tv_city)
  public TextView tvCity;
  @BindView(R.id.tv_area)
  public TextView tvArea;
  @BindView(R.id.recyclerview)
  public EasyRecyclerView recyclerview;
  @BindView(R.id.iv_close)
  public ImageView ivClose;
  /**
   * 0 means provinces are listed, 1 cities and 2 areas.
   */
  public int selectionLevel = 0;
  /**
   * Kept so that tapping the province header can restore level 0.
   */
  public ArrayList<AddressBean> addressList;
  public RecyclerArrayAdapter<AddressBeanData> adapter;
  public AddressSelectListener addressListener;
  public List<AddressBean.CityBean> cityList;
  public List<AddressBeanData> areaList;
  public String selectedProvince;
  public String selectedCity;
  public String selectedArea;

  public SelectAddressDialog(Context context) {
    super(context);
  }

  @Override
  public void initViews() {
    recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter exists only after initViews, so setAddressList must not be called earlier.
    adapter = new AddressAdapter(this, getContext());
    recyclerview.setAdapter(adapter);
    adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
      AddressBeanData addressBean = adapter.getItem(position);
      // Selection is matched by name, so two items with equal names in one list are both marked
      // selected.
      for (AddressBeanData bean : adapter.getAllData()) {
        if (StringUtils.equals(bean.getName(), addressBean.getName())) {
          bean.setSelect(true);
        } else {
          bean.setSelect(false);
        }
      }
      adapter.notifyDataSetChanged();

      // For example, tapping a province at level 0 loads its cities and sets level 1; tapping one
      // of those cities then loads its areas and sets level 2.
      if (selectionLevel == 0) {

        selectedProvince = addressBean.getName();
        tvProvinces.setText(selectedProvince);
        tvProvinces.setVisibility(View.VISIBLE);

        // Only an AddressBean carries a city list; for any other item the level stays 0 and the
        // list is unchanged, though the city header still appears with its prompt text.
        if (addressBean instanceof AddressBean) {
          cityList = ((AddressBean) addressBean).getCityList();
          adapter.clear();
          adapter.addAll(cityList);

          selectionLevel = 1;
        }
        tvCity.setVisibility(View.VISIBLE);
        tvCity.setText("请选择");
        // The header still waiting for a choice is shown in c_ffc400 and the completed one in
        // black.
        tvCity.setTextColor(getContext().getResources().getColor(R.color.c_ffc400));
        tvProvinces.setTextColor(getContext().getResources().getColor(R.color.black));


      } else if (selectionLevel == 1) {
        selectedCity = addressBean.getName();
        tvCity.setText(selectedCity);
        tvCity.setVisibility(View.VISIBLE);
        if (addressBean instanceof AddressBean.CityBean) {

          // Area names arrive as plain strings, so each one is wrapped in a new AddressBeanData to
          // fit the same adapter.
          List<String> area = ((AddressBean.CityBean) addressBean).getArea();
          areaList = new ArrayList<>();
          for (String s : area) {
            AddressBeanData data = new AddressBeanData();
            data.setName(s);
            areaList.add(data);
          }
          adapter.clear();
          adapter.addAll(areaList);
          selectionLevel = 2;
        }
        tvCity.setTextColor(getContext().getResources().getColor(R.color.black));
        tvArea.setText("请选择");
        tvArea.setTextColor(getContext().getResources().getColor(R.color.c_ffc400));
        tvArea.setVisibility(View.VISIBLE);


      } else {
        // At level 2 a tap only records and shows the area; the list itself stays as it is.
        tvArea.setVisibility(View.VISIBLE);
        selectedArea = addressBean.getName();
        tvArea.setText(selectedArea);
        tvArea.setTextColor(getContext().getResources().getColor(R.color.black));
      }

    });

    // Going back to provinces resets city and area, but selectedProvince keeps its old value until
    // another province is tapped.
    tvProvinces.setOnClickListener(v -> {
      selectionLevel = 0;
      adapter.clear();
      adapter.addAll(addressList);
      tvCity.setText("");
      tvArea.setText("");
      selectedCity = null;
      selectedArea = null;
      cityList = null;
      areaList = null;
      tvCity.setVisibility(View.GONE);
      tvArea.setVisibility(View.GONE);

    });

    tvCity.setOnClickListener(v -> {
      selectionLevel = 1;
      adapter.clear();
      // Reloads the cities kept from the last province tap, so the previous city list comes back
      // without a new lookup.
      adapter.addAll(cityList);
      tvArea.setText("");
      selectedArea = null;
      areaList = null;
      tvArea.setVisibility(View.GONE);
    });

    // Only reloads the area list; the chosen area and its header text are kept.
    tvArea.setOnClickListener(v -> {
      selectionLevel = 2;
      adapter.clear();
      adapter.addAll(areaList);
    });

    ivClose.setOnClickListener(v -> {
      if (addressListener != null) {
        addressListener.onAddressSelected(selectedProvince, selectedCity, selectedArea);
      }
    });
  }

  /**
   * The listener set here is called only when the close icon is tapped.
   */
  public void setDismissListener(AddressSelectListener listener) {
    this.addressListener = listener;
  }

  /**
   * Resets to level 0 and shows the provinces; needs initViews to have created the adapter.
   */
  public void setAddressList(ArrayList<AddressBean> data) {
    addressList = data;
    selectionLevel = 0;
    adapter.clear();
    adapter.addAll(addressList);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_select_address;
  }

  public interface AddressSelectListener {
    void onAddressSelected(String provinces, String city, String area);
  }
}
