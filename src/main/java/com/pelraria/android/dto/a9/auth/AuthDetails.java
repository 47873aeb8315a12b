/*
 * Carries the customer id nested under details in an authentication response.
 */
package com.pelraria.android.dto.a9.auth;

import lombok.Data;

@Data
public class AuthDetails {
    String customerId;
}
