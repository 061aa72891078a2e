/*
 * A product reference, with only the implicit default constructor.
 */
package org.alnovel.model.users.products;

import org.alnovel.model.BaseVO;

public class ProductVO extends BaseVO {
}
