/*
 * Plain holder for a category name and whether that category is selected.
 */
package model;

/**
 * 医院分类(地图筛选)
 */
public class HospitalKind {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
