/*
 * Gson target for a body whose "data" holds a list of Company entries.
 */
package com.dorsalia.data;

import java.util.List;

public class CompanyResponse extends DataResponse<List<Company>> {
}
