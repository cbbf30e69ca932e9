/*
 * Gson target for a body whose "data" holds a list of FloorPlan entries.
 */
package com.dorsalia.data;

import java.util.List;

public class FloorPlanResponse extends DataResponse<List<FloorPlan>> {
}
