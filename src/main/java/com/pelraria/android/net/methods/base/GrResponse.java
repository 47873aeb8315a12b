/*
 * Empty serializable response base marked non-strict for Simple XML reading.
 */
package com.pelraria.android.net.methods.base;

import java.io.Serializable;

import lombok.Data;

import org.simpleframework.xml.Root;

@Root(strict = false)
@Data
public class GrResponse implements Serializable {
}
