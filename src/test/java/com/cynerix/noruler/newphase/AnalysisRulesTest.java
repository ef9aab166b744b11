/*
 * Exercises PagerFourFragment's analysis helpers on a bare instance that is never attached to an
 * activity. It also checks that InfoUnity keeps its data in state shared by all instances. Each
 * Calculation helper returns a list whose item 1 is the band's label, while AnalysisBody puts its
 * label at item 0.
 */
package com.cynerix.noruler.newphase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.cynerix.noruler.InfoUnity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalysisRulesTest {
    private final PagerFourFragment four = new PagerFourFragment();

    @Test
    public void bmiBands() {
        // At 1.7 m the BMI is weight / 2.89: 50 kg gives 17.3, 60 gives 20.76, 70 gives 24.2 and
        // 80 gives 27.7, one value in each band.
        assertEquals("偏瘦", four.CalculationBMI(50, 1.7).get(1));
        assertEquals("正常", four.CalculationBMI(60, 1.7).get(1));
        assertEquals("偏胖", four.CalculationBMI(70, 1.7).get(1));
        assertEquals("肥胖", four.CalculationBMI(80, 1.7).get(1));
    }

    @Test
    public void bodyFatBandsDependOnSex() {
        // Waist 80 cm and 60 kg: 15.9 % for a man, 32.3 % for a woman.
        assertEquals("标准", four.CalculationBodyfatrate(80, 60, "男").get(1));
        assertEquals("偏高", four.CalculationBodyfatrate(80, 60, "女").get(1));
        assertEquals("低", four.CalculationBodyfatrate(70, 60, "男").get(1));
        assertEquals("高", four.CalculationBodyfatrate(100, 60, "女").get(1));
    }

    @Test
    public void waistToChestRatioBandsDependOnSex() {
        // The same 90 and 100 land in different bands for a woman and for a man.
        assertEquals("标准", four.CalculationWaisttochestratio(80, 100, "女").get(1));
        assertEquals("体态性感", four.CalculationWaisttochestratio(90, 100, "女").get(1));
        assertEquals("体态健壮", four.CalculationWaisttochestratio(70, 100, "男").get(1));
        assertEquals("体态柔美", four.CalculationWaisttochestratio(90, 100, "男").get(1));
    }

    @Test
    public void bodyShapeFromBmiAndBodyFat() {
        assertEquals("消瘦", four.AnalysisBody("偏瘦", "标准").get(0));
        assertEquals("隐形肥胖", four.AnalysisBody("正常", "偏高").get(0));
        assertEquals("肌肉型肥胖", four.AnalysisBody("偏胖", "低").get(0));
        assertEquals("肥胖", four.AnalysisBody("肥胖", "高").get(0));
    }

    @Test
    public void sizeRecommendationByHeightAndChest() {
        // The first six items are two groups of three sizes. A chest of 920 instead of 880 moves
        // the first group up to 175/88A.
        List<String> sizes = four.recommendSize("", 1700, 880, 700, "男");
        assertEquals(Arrays.asList("170/84A", "48", "M", "175/88A", "50", "L"), sizes.subList(0, 6));
        assertEquals("175/88A", four.recommendSize("", 1700, 920, 700, "男").get(0));
    }

    @Test
    public void infoUnityStateIsSharedByEveryInstance() {
        // Each call uses a new instance, yet a later instance reads back every value, so the state
        // is not held per instance.
        new InfoUnity().getJiao("12", "30");
        new InfoUnity().SendString("face9");
        new InfoUnity().setSize("size");
        new InfoUnity().UpdateSizeInfo(new float[]{1f, 2f});
        InfoUnity other = new InfoUnity();
        assertEquals("face9", other.getFaceInfo());
        assertEquals("size", other.getBodySize());
        assertEquals(Arrays.asList(1f, 2f), other.infojson());

        // UpdateSizeInfo replaces the list rather than refilling it, so a list taken earlier keeps
        // its old values.
        List<Float> before = other.infojson();
        other.UpdateSizeInfo(new float[]{3f});
        assertNotSame(before, other.infojson());
        assertEquals(Arrays.asList(1f, 2f), before);
    }
}
