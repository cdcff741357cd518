/**
 * Parameters in this package default to non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.nosql.expression;

import com.e1c.annotations.ParametersAreNonnullByDefault;
