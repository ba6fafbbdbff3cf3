/*
 * Gson fills promotions from the JSON key promotions; a missing key leaves it null.
 */
package com.taldeno.drawingclient.rest.json;

import com.taldeno.drawingclient.storage.Promotion;

import java.util.List;

import lombok.Getter;

@Getter
public class GetAllTodaysPromotionsResponse {
  private List<Promotion> promotions;
}
