/*
 * Works out which custom-product options can be picked by matching single goods against lists of
 * attribute id/value pairs, with or without requiring stock. The adapter's checked values are
 * turned into such pairs, compared with the number of attribute groups to tell whether the spec is
 * complete, and used to find the matching single good. When one group's choice changes, the
 * remaining groups are re-marked as pickable or not based on the other groups' picks. A word-count
 * range is read from an attribute value shaped like "10-20字".
 */
package com.welmenix.yiyiyishu.ui.customization.pop;

import com.welmenix.factory.model.CustomDetailsModel;
import com.welmenix.yiyiyishu.ui.customization.adapter.CustomTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomPopHelper {
    /**
     * 是否存在包含所有给定属性且有库存的单品
     */
    public static boolean isParaLegal(List<CustomDetailsModel.SingleGoodsBean> singleGoods, List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> paraList) {
        if (singleGoods == null || paraList == null) {
            return false;
        }

        // The first good that holds every requested pair and has stock above zero ends the search
        // with true; List.contains compares pairs by their equals.
        for (CustomDetailsModel.SingleGoodsBean singleGood : singleGoods) {
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> attributes = singleGood.getAttributes();
            // A good with a null attribute list ends the whole search with false, even if a later
            // good would match.
            if (attributes == null) {
                return false;
            }
            boolean isLegal = true;
            for (CustomDetailsModel.SingleGoodsBean.AttributesBeanX attributesBeanX : paraList) {
                // With an empty paraList this loop never runs, so the first good with non-null
                // attributes yields true whatever its stock.
                if (!(attributes.contains(attributesBeanX) && singleGood.getStock() > 0)) {
                    isLegal = false;
                }
            }
            if (isLegal) {
                return true;
            }
        }
        return false;

    }

    /**
     * 重置recycler
     */
    public static void resetRecycler(CustomDetailsModel customDetailsModel, List<CustomDetailsModel.AttributesBean> datas, List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selects) {
        if (customDetailsModel == null || datas == null || selects == null) {
            return;
        }
        List<CustomDetailsModel.SingleGoodsBean> singleGoods = customDetailsModel.getSingleGoods();
        for (CustomDetailsModel.AttributesBean data : datas) {
            // Copies the current picks minus this group's own pick, so each value is tested
            // against the other groups only, e.g. picks {color=red, size=M} give {color=red} while
            // the size group is scanned.
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selectsCurrent = new ArrayList<>();
            for (CustomDetailsModel.SingleGoodsBean.AttributesBeanX attributesBeanX : selects) {
                if (!attributesBeanX.getAttrId().equals(data.getAttributeId())) {//不等
                    selectsCurrent.add(attributesBeanX);
                }
            }
            List<CustomDetailsModel.AttributesBean.AttributeValuesBean> attributeValues = data.getAttributeValues();
            for (CustomDetailsModel.AttributesBean.AttributeValuesBean attributeValue : attributeValues) {
                CustomDetailsModel.SingleGoodsBean.AttributesBeanX attributesBeanX = new CustomDetailsModel.SingleGoodsBean.AttributesBeanX();
                attributesBeanX.setAttrId(data.getAttributeId());
                attributesBeanX.setAttrValueId(attributeValue.getAttrValueId());
                attributesBeanX.setAttrValue(attributeValue.getAttrValue());
                // The candidate is added temporarily; with {color=red} plus size=S, the value is
                // checkable only if an in-stock good has both red and S.
                selectsCurrent.add(attributesBeanX);

                if (isParaLegal(singleGoods, selectsCurrent)) {
                    attributeValue.setCanChecked(true);
                } else {
                    attributeValue.setCanChecked(false);
                }
                // Removing the candidate before the next value keeps selectsCurrent to one trial
                // value of this group at a time.
                selectsCurrent.remove(attributesBeanX);

            }
        }
    }

    /**
     * 获取所有被选中属性
     */
    public static List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> getSelectAttrs(CustomTypeAdapter adapter) {
        List<CustomDetailsModel.AttributesBean> items = adapter.getItems();
        List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selectAttrs = new ArrayList<>();
        for (CustomDetailsModel.AttributesBean item : items) {
            List<CustomDetailsModel.AttributesBean.AttributeValuesBean> attributeValues = item.getAttributeValues();
            // Every checked value yields one pair, so a group with two checked values contributes
            // two entries.
            for (CustomDetailsModel.AttributesBean.AttributeValuesBean attributeValue : attributeValues) {
                if (attributeValue.isChecked()) {
                    CustomDetailsModel.SingleGoodsBean.AttributesBeanX attributesBeanX = new CustomDetailsModel.SingleGoodsBean.AttributesBeanX();
                    // The attribute id comes from the enclosing group, since the value bean
                    // supplies only its own value id and text.
                    attributesBeanX.setAttrId(item.getAttributeId());
                    attributesBeanX.setAttrValue(attributeValue.getAttrValue());
                    attributesBeanX.setAttrValueId(attributeValue.getAttrValueId());
                    selectAttrs.add(attributesBeanX);

                }
            }
        }
        return selectAttrs;
    }

    /**
     * 获取被选中的单品
     */
    public static CustomDetailsModel.SingleGoodsBean getSelectSingleGoods(List<CustomDetailsModel.SingleGoodsBean> singleGoods, List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> paraList) {
        if (singleGoods == null || paraList == null) {
            return null;
        }
        // Same matching as isParaLegal but without the stock test, returning the first good
        // holding every pair, or null.
        for (CustomDetailsModel.SingleGoodsBean singleGood : singleGoods) {
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> attributes = singleGood.getAttributes();
            if (attributes == null) {
                return null;
            }
            boolean isLegal = true;
            for (CustomDetailsModel.SingleGoodsBean.AttributesBeanX attributesBeanX : paraList) {
                if (!attributes.contains(attributesBeanX)) {
                    isLegal = false;
                }
            }
            if (isLegal) {
                return singleGood;
            }
        }
        return null;
    }

    /**
     * 判断是否完善规格
     */
    public static boolean isPerfect(CustomTypeAdapter adapter) {
        if (adapter != null) {
            List<CustomDetailsModel.AttributesBean> items = adapter.getItems();
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> selectValues = CustomPopHelper.getSelectAttrs(adapter);
            // Only counts are compared: the spec is complete when the number of checked values
            // equals the number of attribute groups.
            if (selectValues.size() == items.size()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 获取最大字数
     */
    public static int getMaxWord(CustomDetailsModel.SingleGoodsBean singleGoodsBean) {
        int max = 0;
        try {
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> attributes = singleGoodsBean.getAttributes();
            for (CustomDetailsModel.SingleGoodsBean.AttributesBeanX attribute : attributes) {
                String attrValue = attribute.getAttrValue();
                // Only the first attribute value containing both "-" and "字" is parsed, e.g.
                // "10-20字" gives the text between them, "20".
                if (attrValue.contains("-") && attrValue.contains("字")) {
                    String maxStr = attrValue.substring(attrValue.indexOf("-") + 1, attrValue.indexOf("字"));
                    max = Integer.valueOf(maxStr);
                    break;
                }
            }
        } catch (Exception e) {

        }
        return max;
    }

    /**
     * 获取最小字数
     */
    public static int getMinWord(CustomDetailsModel.SingleGoodsBean singleGoodsBean) {
        int min = 0;
        try {
            List<CustomDetailsModel.SingleGoodsBean.AttributesBeanX> attributes = singleGoodsBean.getAttributes();
            for (CustomDetailsModel.SingleGoodsBean.AttributesBeanX attribute : attributes) {
                String attrValue = attribute.getAttrValue();
                if (attrValue.contains("-") && attrValue.contains("字")) {
                    // For "10-20字" the text before "-" is "10", so the minimum is 10; without such
                    // a value the result stays 0.
                    String minStr = attrValue.substring(0, attrValue.indexOf("-"));
                    min = Integer.valueOf(minStr);
                    break;
                }
            }
        } catch (Exception e) {

        }
        return min;
    }
}
