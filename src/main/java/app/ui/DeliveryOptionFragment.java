/*
 * Shows the delivery types of one shipping group from the cart and lets the user pick one per
 * temperature class. onCreateView parses the cart JSON held by CartStateStore and takes the group
 * at the index passed in the arguments. It wraps each type, sorts the types into normal,
 * refrigerator and freezer sections with header entries, and hands the list to
 * DeliveryTypeAdapter. The adapter and selectedIndex are package-visible because
 * DeliveryOptionSelectionListener edits the adapter's items and ConfirmClickListener reads both
 * when the user confirms.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionFragment extends BaseActivity
{
    private RecyclerView recyclerView;

    DeliveryTypeAdapter adapter;

    int selectedIndex;
    private ShoppingCartV4 cart;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_delivery_option, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        View confirmButton = view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        CartStateStore store = CartStateStore.getInstance();
        // The cart is parsed again from the store's JSON each time the view is created;
        // onActivityCreated relies on this field being set here first.
        cart = ApiConfig.gson.fromJson(store.jsonData, ShoppingCartV4.class);

        // Index into the checkout's display shipping type list; an out-of-range value makes the
        // following get throw.
        selectedIndex = getArguments().getInt("shoppingcart.delivery.other.option.selected.position");
        List<DeliveryTypeList> types = cart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(selectedIndex).getDeliveryTypeLists();

        boolean hideHeaders = false;

        ArrayList<DeliveryTypeData> temp = new ArrayList<>();
        ArrayList<DeliveryTypeData> normal = new ArrayList<>();
        ArrayList<DeliveryTypeData> freezer = new ArrayList<>();
        ArrayList<DeliveryTypeData> refrigerator = new ArrayList<>();

        for(DeliveryTypeList type : types)
        {
            DeliveryTypeData patched = new DeliveryTypeData(type);

            // Carries the server's selected flag onto the wrapped entry that the rows and
            // listeners work on.
            if(type.getIsSelected())
            {
                patched.deliveryType.setIsSelected(true);
            }

            // Types with any other temperature value are not added to any section and so are not
            // shown.
            if(type.getTemperatureTypeDef().equals(TemperatureTypeDef.Normal.name()))
            {
                normal.add(patched);
            } else if(type.getTemperatureTypeDef().equals(TemperatureTypeDef.Freezer.name()))
            {
                freezer.add(patched);
            } else if(type.getTemperatureTypeDef().equals(TemperatureTypeDef.Refrigerator.name()))
            {
                refrigerator.add(patched);
            }
        }

        // 只有 normal 的情況
        if(normal.size() > 0 && freezer.size() == 0 && refrigerator.size() == 0)
        {
            // With only normal types the list gets no header entries, and this flag is passed on
            // to the row holders.
            hideHeaders = true;

        } else
        {
            // Each non-empty section gets a header entry at its top, e.g. two normal and one
            // freezer type give NORMAL_HEAD, n1, n2, FREEZER_HEAD, f1.
            if(normal.size() > 0)
            {
                DeliveryTypeData head = new DeliveryTypeData("NORMAL_HEAD");
                normal.add(0, head);
            }

            if(freezer.size() > 0)
            {
                DeliveryTypeData head = new DeliveryTypeData("FREEZER_HEAD");
                freezer.add(0, head);
            }

            if(refrigerator.size() > 0)
            {
                DeliveryTypeData head = new DeliveryTypeData("REFRIGERATOR_HEAD");
                refrigerator.add(0, head);
            }
        }

        // Sections are joined in the order normal, refrigerator, freezer, which is the order shown
        // regardless of the order the types arrived in.
        temp.addAll(normal);
        temp.addAll(refrigerator);
        temp.addAll(freezer);

        adapter = new DeliveryTypeAdapter(temp, hideHeaders);
        adapter.listener = new DeliveryOptionSelectionListener(this);

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        DisplayShippingTypeList list = cart.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList().get(selectedIndex);

        // The title is the label of the profile type whose name matches the group's profile type;
        // with no match the title is left unchanged.
        ShippingProfileType type = EnumUtils.findEnumByName(list.getShippingProfileTypeDef(), ShippingProfileType.values());

        if(type != null)
        {
            String profileName = type.label;
            if(isAdded())
            {
                ActionBarDelegate.setTitle(profileName, this.activity);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        this.toolbarMenu.hideMenuItems(false, false);
    }

    @Override
    public final MenuHelper createToolbarMenu(Menu menu)
    {
        return new ActionMenuWrapper(menu);
    }
}
