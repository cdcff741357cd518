/**
 * Parameters default to non-null; executeQuery and OrderOptions mark nullable ones explicitly.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.nosql;

import com.e1c.annotations.ParametersAreNonnullByDefault;
