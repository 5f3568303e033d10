/*
 * Captures List<CountryRegion> for Gson, so the element type survives erasure.
 */
package com.module.usermanager.register.util

import com.google.gson.reflect.TypeToken
import com.module.usermanager.register.data.CountryRegion

class GetAllCountryRegionTypeToken : TypeToken<List<CountryRegion>>()
