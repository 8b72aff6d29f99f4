/*
 * Marker interface that makes implementing data types, such as ResponseData, Serializable.
 */
package com.selrevo.task;

import java.io.Serializable;

public interface DataInterface extends Serializable {
		
}
