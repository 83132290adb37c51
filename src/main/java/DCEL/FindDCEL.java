package DCEL;

import Sistema.ListaAristas;
import Sistema.ListaPuntos;

import java.util.ArrayList;

public class FindDCEL {

	/**
	 * Builds a DCEL from the edge and point lists. Each edge gives two twin half-edges, and faces
	 * come from the resulting next cycles. Every edge endpoint must be one of the added vertices.
	 */
	public static DCEL darDCEL(ListaAristas aristas, ListaPuntos puntos) {
		DCEL Dcel = new DCEL();
		/* Crea los vertices */

		for (int i = 0; i < puntos.size(); i++) {

			Dcel.addVertex(
					Punto2.puntoTOpunto2(puntos.get(i)));

		}

		/* Crea half edges */

		for (int i = 0; i < aristas.size(); i++) {
			Punto2 p1 = Punto2.puntoTOpunto2(aristas.get(i).getP1());
			Punto2 p2 = Punto2.puntoTOpunto2(aristas.get(i).getP2());

			Vertex v1 = Dcel.pointToVertex(p1);
			Vertex v2 = Dcel.pointToVertex(p2);

			HalfEdge h1;
			HalfEdge h2;

			// The id is the list size before adding, so each half-edge's id equals its index in
			// the half-edge list.
			h1 = new HalfEdge(v1, Dcel.getHalfEdgeList().size());
			Dcel.addHalfEdge(h1);
			h2 = new HalfEdge(v2, Dcel.getHalfEdgeList().size());
			Dcel.addHalfEdge(h2);

			h1.setTwin(h2);
			h2.setTwin(h1);

			// A vertex keeps only the last half-edge created from it; later edges overwrite
			// earlier ones.
			v1.setHalfEdge(h1);
			v2.setHalfEdge(h2);

		}

		/* Setear relaciones de los vertices */
		HalfEdge he2;
		int nbHalfEdges = Dcel.getHalfEdgeList().size();
		ArrayList<HalfEdge> tmpHalfEdges = new ArrayList<HalfEdge>();

		Vertex v1;
		Vertex v2;
		Vertex v3;
		Vertex v4;
		Vertex vtmp;
		double oldAngle;
		double angle;
		for (int i = 0; i < nbHalfEdges; i++) {
			tmpHalfEdges.clear();
			he2 = null;
			// Pour chaque sommets on regarde ses edges qui en partent
			HalfEdge he1 = Dcel.getHalfEdgeList().get(i);
			// he1 runs from v2 to v1. Its next is picked among the half-edges leaving v1. The twin
			// of he1 always leaves v1, so he2 is never null.
			v1 = he1.getTwin().getOrigin();
			v2 = he1.getOrigin();
			vtmp = null;
			oldAngle = 0;
			angle = 0;

			for (int j = 0; j < nbHalfEdges; j++) {
				// Tous les half-edges qui partent de v1
				v3 = Dcel.getHalfEdgeList().get(j).getOrigin();

				if (v1.equals(v3)) {

					// v4 est une possibilite
					HalfEdge heTmp = Dcel.getHalfEdgeList().get(j);
					v4 = heTmp.getTwin().getOrigin();
					tmpHalfEdges.add(heTmp);
					// Calculer l'angle
					angle = v1.getAngle(v2, v4);
					// With ">=", a later half-edge wins a tie. A vertex of degree one gets its own
					// twin as next.
					if (vtmp == null || angle >= oldAngle) {
						vtmp = v4;
						oldAngle = angle;
						he2 = heTmp;
					}

				}
			}
			// Mettre les relation Next et Prev
			he1.setNext(he2);
			he2.setPrev(he1);
		}

		/* Creation de la liste des faces */

		ArrayList<HalfEdge> HalfEdgesBis = (ArrayList<HalfEdge>) Dcel.getHalfEdgeList().clone();

		HalfEdge he1;
		Face face;

		// HalfEdgesBis is a working copy, so removing entries leaves the DCEL list untouched. The
		// walk assumes every next chain closes back on its first half-edge.
		while (HalfEdgesBis.size() > 0) {

			he1 = HalfEdgesBis.get(0);
			face = new Face(he1, Dcel.getFaceList().size());
			Dcel.addFaceList(face);
			he1.setFace(face);
			HalfEdgesBis.remove(he1);

			for (HalfEdge heTmp = he1.getNext(); !he1.equals(heTmp);) {

				heTmp.setFace(face);
				HalfEdgesBis.remove(heTmp);

				heTmp = heTmp.getNext();
			}

		}

		Face faceTmp;
		int nbFaces;
		/* Analyse de la liste des faces */
		nbFaces = Dcel.getFaceList().size();

		for (int j = 0; j < nbFaces; j++) {

			faceTmp = Dcel.getFaceList().get(j);
			faceTmp.analyseFace();

		}

		/* Creation des inner components */

		ArrayList<Face> outerFace = new ArrayList<Face>();
		nbFaces = Dcel.getFaceList().size();
		// f0 has no boundary half-edge. It collects the boundaries that no other face encloses and
		// is appended last.
		Face f0 = new Face(null, nbFaces);

		for (int j = 0; j < nbFaces; j++) {

			faceTmp = Dcel.getFaceList().get(j);

			if (faceTmp.getIsOuter()) {

				outerFace.add(faceTmp);
				Dcel.getFaceList().remove(faceTmp);
				nbFaces = Dcel.getFaceList().size();
				// the next face has shifted into index j
				j--;

			}

		}

		/* Determiner a quelle faces ils appartient */

		int nbFacesIn = Dcel.getFaceList().size();
		int nbFacesOut = outerFace.size();
		int nbEdgesCrossed = 0;
		Face faceIn;
		double distTmp;
		double distRes;
		Face faceRes;
		HalfEdge h1;
		HalfEdge heTmp;
		double distTmp2;

		// A horizontal ray from one vertex of each outer boundary decides the enclosing face. An
		// odd number of crossings means inside, and the nearest enclosing face wins, by its own
		// nearest crossing. A distance of 0 also means "none found yet".
		for (int i = 0; i < nbFacesOut; i++) {
			distTmp = 0;
			distRes = 0;
			faceRes = null;
			Face faceOut = outerFace.get(i);
			v1 = faceOut.getOuterHalfEdge().getOrigin();

			for (int j = 0; j < nbFacesIn; j++) {

				faceIn = Dcel.getFaceList().get(j);
				h1 = faceIn.getOuterComponent();
				heTmp = h1;
				nbEdgesCrossed = 0;
				distTmp = 0;
				if (v1.crossHorizontal(heTmp)) {
					distTmp2 = v1.horizontalDistance(heTmp);
					if (distTmp == 0 || distTmp2 < distTmp) {

						distTmp = distTmp2;
					}
					nbEdgesCrossed++;

				}

				for (heTmp = heTmp.getNext(); !heTmp.equals(h1); heTmp = heTmp.getNext()) {

					if (v1.crossHorizontal(heTmp)) {

						distTmp2 = v1.horizontalDistance(heTmp);
						if (distTmp == 0 || distTmp2 < distTmp) {
							distTmp = distTmp2;

						}
						nbEdgesCrossed++;

					}

				}

				if (nbEdgesCrossed % 2 == 1) {

					if (distRes == 0) {
						faceRes = faceIn;
						distRes = distTmp;
					} else if (distTmp < distRes) {
						faceRes = faceIn;
						distRes = distTmp;
					}

				}

			}
			// No enclosing face was found, so the boundary belongs to f0.
			if (distRes == 0) {
				faceRes = f0;
			}
			// The boundary's half-edges move to the enclosing face, and the boundary is stored as
			// one of its inner components.
			nbHalfEdges = Dcel.getHalfEdgeList().size();
			for (int j = 0; j < nbHalfEdges; j++) {

				he1 = Dcel.getHalfEdgeList().get(j);
				if (he1.getFace().equals(faceOut)) {
					he1.setFace(faceRes);
				}
			}

			faceRes.addInnerComponent(faceOut.getOuterComponent());
		}

		Dcel.addFaceList(f0);

		/* Setar correctamente las face */

		for (int j = 0; j < nbFaces + 1; j++) {

			// nbFaces counts the faces left after the outer ones were removed, so nbFaces + 1 also
			// reaches f0. Ids are renumbered to match list positions.
			faceTmp = Dcel.getFaceList().get(j);
			faceTmp.setId(j);

		}

		return Dcel;

	}

}
