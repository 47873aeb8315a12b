/*
 * Generic wrapper holding a list of T items in content, with Lombok accessors.
 */
package com.pelraria.android.net.methods.base;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Data
@Accessors(prefix = "")
public class PelrariaResponse<T>
{
    @Getter
    @Setter
    private List<T> content;


}
