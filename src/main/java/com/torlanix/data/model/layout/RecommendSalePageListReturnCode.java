/*
 * Wraps the recommended sale page reply as a list of short sale page entries in Data.
 */
package com.torlanix.data.model.layout;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * The SalePage/GetOfficialRecommendSalePageList reply.
 */
public final class RecommendSalePageListReturnCode {
    public ArrayList<SalePageShort> Data;
}
