/*
 * Gson target for a body whose "data" holds a list of PhotoGallery items.
 */
package com.dorsalia.data;

import java.util.List;

public class PhotoGalleryResponse extends DataResponse<List<PhotoGallery>> {
}
