/*
 * Base activity that loads a sale page through a chain of requests and then hands the collected
 * pieces to the subclass through showSalePage. loadSalePage sends 500. Its reply stores the sale
 * page and sends an ad request for the page's shop category. A 201 reply stores layout templates
 * and sends 510. The 510 reply stores real-time data and sends 502; the 502 reply stores more info
 * and sends 509, and the 509 reply calls showSalePage. Each step's result is kept in a field, and
 * later steps read those fields, so each step relies on the earlier replies having arrived.
 */
package app.ui;

import android.os.Bundle;

import com.foxykeep.datadroid.requestmanager.Request;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;

import java.util.ArrayList;

public abstract class SalePageBaseActivity extends BaseRequestActivity
{
    private ArrayList<LayoutTemplateData> layoutTemplates;
    private SalePage salePage;
    private SalePageMoreInfo moreInfo;
    private SalePageRealTimeDatum realTimeData;
    private int salePageId;
    protected ShoppingCartCounter presenter;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        this.presenter = new ShoppingCartCounter(this);
    }

    public final void loadSalePage( int salePageId )
    {
        // Type 500, carrying the id as a string under the product id key, with memory caching on.
        Request request = new Request( 500 );
        request.setMemoryCacheEnabled( true );
        request.put( "com.torlanix.extra.productId", Integer.toString( salePageId ) );
        this.sendRequest( request );
        // Saved after sending. The 510 step reads this field, while the 201 and 502 steps use the
        // id from the loaded sale page instead.
        this.salePageId = salePageId;
    }

    @Override
    public void onRequestFinished( Request request, Bundle resultData )
    {
        // Only replies to requests still in requestList are handled, and each is removed so it is
        // handled once.
        if( this.requestList.contains( request ) )
        {
            // Hides the indeterminate progress on every tracked reply, even when the step then
            // sends another request.
            setSupportProgressBarIndeterminateVisibility( Boolean.FALSE );
            this.requestList.remove( request );
            switch( request.getRequestType() )
            {
                case 201:
                {
                    this.layoutTemplates = resultData.getParcelableArrayList("com.torlanix.extra.layoutTemplateData");
                    // Needs the 500 reply to have stored a salePage with non-null data.
                    int salePageId = this.salePage.data.Id;
                    Request request2 = new Request( 510 );
                    request2.setMemoryCacheEnabled( true );
                    request2.put( "com.torlanix.extra.productId", Integer.toString( salePageId ) );
                    this.sendRequest( request2 );
                    break;
                }
                case 500:
                {
                    this.salePage = resultData.getParcelable( "com.torlanix.extra.salePage" );
                    // A sale page without data stops the chain here; nothing more is sent and
                    // showSalePage is not called.
                    if( this.salePage.data == null )
                    {
                        break;
                    }
                    // The ad slot name is built from the shop category id, so ShopCategoryId 12
                    // gives SpItemAd_ShopCategory_12.
                    this.sendRequest(RequestFactory.newAdRequest("SpItemAd_ShopCategory_" + this.salePage.data.ShopCategoryId, null, "2255"));
                    break;
                }
                case 510:
                {
                    this.realTimeData = resultData.getParcelable("com.torlanix.extra.soldqty");
                    // Missing real-time data shows an error toast and ends the chain.
                    if( this.realTimeData == null )
                    {
                        AppHelper.showErrorToast( this );
                        return;
                    }
                    // Copies the live status onto the sale page, so showSalePage receives the
                    // current status.
                    this.salePage.data.StatusDef = this.realTimeData.getStatusDef();
                    int salePageId = this.salePageId;
                    Request request2 = new Request( 502 );
                    request2.setMemoryCacheEnabled( true );
                    request2.put( "com.torlanix.extra.productId", Integer.toString( salePageId ) );
                    this.sendRequest( request2 );
                    break;
                }
                case 502:
                {
                    this.moreInfo = resultData.getParcelable("com.torlanix.extra.salePageMoreInfo");
                    int salePageId = this.salePage.data.Id;
                    int shopCategoryId = this.salePage.data.ShopCategoryId;
                    Request request2 = new Request( 509 );
                    request2.setMemoryCacheEnabled( true );
                    // 509 needs both the sale page id and its shop category id.
                    request2.put( "com.torlanix.extra.salePageId", Integer.toString( salePageId ) );
                    request2.put( "com.torlanix.extra.categoryId", Integer.toString( shopCategoryId ) );
                    this.sendRequest( request2 );
                    break;
                }
                case 509:
                {
                    SalePageHotList salePageHotList = resultData.getParcelable( "com.torlanix.extra.salePageHotList" );
                    // The hot list is passed straight through and never stored; the other four
                    // arguments come from fields set by earlier steps.
                    this.showSalePage(this.salePage, this.layoutTemplates, this.moreInfo, salePageHotList, this.realTimeData);
                    break;
                }
            }
        }
    }

    /**
     * Called when the 509 reply arrives. moreInfo, the hot list or layoutTemplates can be null if
     * their reply lacked the extra.
     */
    protected abstract void showSalePage(SalePage salePage, ArrayList<LayoutTemplateData> layoutTemplates,
                                         SalePageMoreInfo moreInfo, SalePageHotList salePageHotList,
                                         SalePageRealTimeDatum realTimeData);
}
