/*
 * Taps the 云上医生 name in the 高血压 row and checks that the cloud doctor's introduction lists title,
 * department, hospital, specialties and introduction, in that order.
 */
package com.cydarix.pocketdoc.cloud.activity;

import com.cydarix.pocketdoc.cloud.CloudJobTest;
import com.cydarix.pocketdoc.model.ServiceState;

import org.junit.Test;

/** 医生简介: the cloud doctor of an order, from the doctor's name in its row. */
public class DoctorIntroductionActivityTest extends CloudJobTest {

    @Test
    public void showsTheCloudDoctorsIntroduction() throws Exception {
        tapInRow(page(openCloud(MEMBER), ServiceState.Coordination), "高血压", "云上医生：陈刚");
        DoctorIntroductionActivity doctor = next(DoctorIntroductionActivity.class);
        await(() -> texts(screen(doctor)).contains("陈刚|主任医师|内科|杭州市心血管病医院|擅长|冠心病、心律失常|简介|从事心血管内科工作二十年。|"));
    }
}
