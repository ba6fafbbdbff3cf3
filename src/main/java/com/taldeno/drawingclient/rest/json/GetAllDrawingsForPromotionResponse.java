/*
 * Gson fills drawings from the JSON key drawings; a missing key leaves it null.
 */
package com.taldeno.drawingclient.rest.json;

import com.taldeno.drawingclient.storage.Drawing;

import java.util.List;

import lombok.Getter;

@Getter
public class GetAllDrawingsForPromotionResponse {
  private List<Drawing> drawings;
}
